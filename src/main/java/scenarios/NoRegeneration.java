/*
 * While a game runs with the no-regeneration scenario on, every health regain event for a player
 * is cancelled, so lost health never comes back.
 */
package scenarios;

import main.Challenge;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityRegainHealthEvent;

public class NoRegeneration implements Listener{
	
	@EventHandler
	public void onRegen(EntityRegainHealthEvent e) {
		Challenge plugin = Challenge.getPlugin(Challenge.class);
		if(plugin.start == true && plugin.noRegeneration == true) {
			if(e.getEntity() instanceof Player) {
				e.setCancelled(true);
			}
		}
	}
	
}
