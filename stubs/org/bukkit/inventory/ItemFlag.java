// Stand-in (stubs/) for Bukkit's item flags.
package org.bukkit.inventory;

public enum ItemFlag {
  HIDE_ATTRIBUTES
}
