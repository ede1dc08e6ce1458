// Stand-in (stubs/) for a Bukkit inventory: numbered slots; a stack whose amount is 0 is gone.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
  private final ItemStack[] items;
  private final String title;

  public Inventory(int size, String title) {
    items = new ItemStack[size];
    this.title = title;
  }

  public int getSize() {
    return items.length;
  }

  /**
   * An empty slot or a stack with amount 0 or less gives null here, whereas Bukkit may hand back
   * an air stack.
   */
  public ItemStack getItem(int slot) {
    return items[slot] == null || items[slot].getAmount() <= 0 ? null : items[slot];
  }

  public void setItem(int slot, ItemStack item) {
    items[slot] = item;
  }

  /**
   * Bukkit tops up matching stacks and returns what won't fit; here the stack takes the first
   * empty slot or is lost.
   */
  public void addItem(ItemStack item) {
    for (int slot = 0; slot < items.length; slot++) {
      if (getItem(slot) == null) {
        items[slot] = item;
        return;
      }
    }
  }

  public void clear() {
    Arrays.fill(items, null);
  }

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder(title + ":");
    for (int slot = 0; slot < items.length; slot++) {
      if (getItem(slot) != null) {
        s.append(" [" + slot + " " + items[slot] + "]");
      }
    }
    return s.toString();
  }
}
