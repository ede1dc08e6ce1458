/*
 * Broadcasts challenge milestones to all players: an ender dragon death, or a player entering a
 * world whose name contains "end", while the shared plugin's start flag is set. The elapsed time
 * since the plugin's recorded starttime is printed as minutes and seconds. Both handlers read
 * starttime, so they rely on the start command having set it first.
 */
package events;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import main.Challenge;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class GameEvents implements Listener{

  @EventHandler
  public void onKill(EntityDeathEvent e) {
    // Any ender dragon death counts, whoever killed it.
    if(e.getEntity().getType() == EntityType.ENDER_DRAGON) {
      Challenge plugin = Challenge.getPlugin(Challenge.class);
      if(plugin.start == false) return;
      plugin.endtime = new Date();

      long duration = plugin.endtime.getTime() - plugin.starttime.getTime();

      // Seconds are what remains after whole minutes: 125000 ms gives 2 minutes and 125 seconds,
      // and 125 minus 120 leaves 5, so the text is "02 Minute/s, 05 Second/s". Minutes are not
      // wrapped into hours, so a run of 75 minutes shows as 75.
      String dif = String.format("%02d Minute/s, %02d Second/s", 
    		  TimeUnit.MILLISECONDS.toMinutes(duration),
    		  TimeUnit.MILLISECONDS.toSeconds(duration) - 
    		  TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
    		  );

      Bukkit.broadcastMessage(plugin.prefix + "Killed the Enderdragon after " + dif);
    }
  }

  @EventHandler
  public void onEnd(PlayerChangedWorldEvent e) {
    if(e.getPlayer().getWorld().getName().contains("end")) {
      Challenge plugin = Challenge.getPlugin(Challenge.class);
      if(plugin.start == false) return;

      // Unlike the dragon handler, the current time is used directly and endtime is left
      // unchanged.
      long duration = new Date().getTime() - plugin.starttime.getTime();

      String dif = String.format("%02d Minute/s, %02d Second/s", 
    		  TimeUnit.MILLISECONDS.toMinutes(duration),
    		  TimeUnit.MILLISECONDS.toSeconds(duration) - 
    		  TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
    		  );

      Bukkit.broadcastMessage(plugin.prefix + "Reached the End after " + dif);
    }
  }
}
