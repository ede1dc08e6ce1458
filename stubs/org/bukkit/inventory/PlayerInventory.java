// Stand-in (stubs/) for a player's inventory; slot 0 is the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
  public PlayerInventory(String owner) {
    super(36, owner + "'s inventory");
  }

  public ItemStack getItemInMainHand() {
    ItemStack hand = getItem(0);
    return hand == null ? new ItemStack(Material.AIR, 0) : hand;
  }
}
