/*
 * Ends the game the first time any player takes damage while the no-damage scenario is on and a
 * game is running.
 */
package scenarios;

import main.Challenge;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class NoDamage implements Listener{
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if(e.getEntity() instanceof Player) {
			Challenge plugin = Challenge.getPlugin(Challenge.class);
			if(plugin.noDamage) {
				if(plugin.start) {
					// endGame clears start, so later damage in the same game does nothing.
					plugin.endGame();
				}
			}
		}
	}
	
}
