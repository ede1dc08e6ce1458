/*
 * Makes a right-click with mushroom stew in hand, while a game runs with the soup scenario on,
 * heal instantly and feed instantly instead of being eaten.
 */
package scenarios;

import main.Challenge;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Soup implements Listener{
	
	@EventHandler
	public void onSoup(PlayerInteractEvent e) {
		
		Challenge plugin = Challenge.getPlugin(Challenge.class);
		
		if(plugin.start && plugin.soup == true && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
			if(e.getItem() != null) {
				if(e.getItem().getType() == Material.MUSHROOM_STEW) {
				final Player p = e.getPlayer();
				final int food = p.getFoodLevel();
				double hp = p.getHealth();

				
				// Adds 4 health up to a cap of 20: 10 becomes 14, 17 becomes 20.
				if(hp < 16.0D) {
					p.setHealth(hp+4);
				} else p.setHealth(20.0D);

				// Food rises by 4 up to a cap of 20: 12 becomes 16, 18 becomes 20, and 20 stays
				// unchanged.
				if (food < 16) {
					p.setFoodLevel(food + 4);
				} else if ((food < 20) && (food >= 16)) {
					p.setFoodLevel(20);
				}
				// Setting the amount to 0 removes the used stew, in either hand, leaving no bowl.
				e.getItem().setAmount(0);
				} else return;
			} else return;
		} else return;
		
	}
	
}
