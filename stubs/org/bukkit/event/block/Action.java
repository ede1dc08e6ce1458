// Stand-in (stubs/) for Bukkit's kinds of player interaction.
package org.bukkit.event.block;

public enum Action {
  RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
