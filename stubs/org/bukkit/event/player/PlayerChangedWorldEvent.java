// Stand-in (stubs/) for Bukkit's event of a player having changed world.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChangedWorldEvent extends PlayerEvent {
  public PlayerChangedWorldEvent(Player player) {
    super(player);
  }
}
