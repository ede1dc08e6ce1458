package events;

import main.Challenge;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Keeps every player in place until a challenge starts.
 */
public class OnMove implements Listener{

  @EventHandler
  public void onMove(PlayerMoveEvent e) {
    Challenge plugin = Challenge.getPlugin(Challenge.class);
    if(plugin.start == false) {
      e.setCancelled(true);
    }
  }
}
