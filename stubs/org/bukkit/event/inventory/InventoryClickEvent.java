// Stand-in (stubs/) for Bukkit's event of a player clicking a slot of its open view: raw slots
// below the size of the top inventory are in it, the rest in the player's own inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {
  private final Player player;
  private final int rawSlot;

  public InventoryClickEvent(Player player, int rawSlot) {
    this.player = player;
    this.rawSlot = rawSlot;
  }

  public Inventory getInventory() {
    return player.open;
  }

  public Inventory getClickedInventory() {
    return rawSlot < player.open.getSize() ? player.open : player.getInventory();
  }

  public int getRawSlot() {
    return rawSlot;
  }
}
