/*
 * Cancels any craft whose result's material name ends in "_SWORD", but only while the shared
 * plugin reports a started challenge with its noSwords flag on.
 */
package scenarios;

import main.Challenge;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class NoSwords implements Listener{
	
	@EventHandler
	public void onCraft(CraftItemEvent e) {
		Challenge plugin = Challenge.getPlugin(Challenge.class);
		// Every sword counts, whatever it is made of.
		if(plugin.start == true && plugin.noSwords == true) {
			if(e.getCurrentItem().getType().toString().endsWith("_SWORD")) {
				e.setCancelled(true);
			}
		}
	}
	
}
