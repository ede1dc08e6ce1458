/*
 * Cancels every finished brew while a challenge has started with the plugin's noPotions flag on;
 * if either flag is false, brewing goes ahead.
 */
package scenarios;

import main.Challenge;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.BrewEvent;

public class NoPotions implements Listener{
	
	@EventHandler
	public void onBrew(BrewEvent e) {
		Challenge plugin = Challenge.getPlugin(Challenge.class);
		if(plugin.start == true && plugin.noPotions == true) {
			e.setCancelled(true);
		}
	}
	
}
