// Stand-in (stubs/) for Bukkit's event of a player taking a crafted item.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class CraftItemEvent extends Event {
  private final ItemStack result;

  public CraftItemEvent(ItemStack result) {
    this.result = result;
  }

  public ItemStack getCurrentItem() {
    return result;
  }
}
