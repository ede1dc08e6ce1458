package scenarios;

import main.Challenge;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class NoJumping implements Listener{
	/**
	 * The plugin is looked up once, when the listener is built during onEnable.
	 */
	Challenge plugin = Challenge.getPlugin(Challenge.class);
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		if(plugin.start == true && plugin.noJumping == true) {
			int ax = e.getFrom().getBlockX();
	        int ay = e.getFrom().getBlockY();
	        int az = e.getFrom().getBlockZ();
	        
	        int bx = e.getTo().getBlockX();
	        int by = e.getTo().getBlockY();
	        int bz = e.getTo().getBlockZ();
	        
	        // Only moves that cross into another block upwards are checked. Turning the head, moving
	        // within one block, walking along or falling never triggers this.
	        if ( (ax != bx || ay != by || az != bz) && by > ay) {
	            // a player rising over air, grass or carpet counts as jumping
	            Location loc = new Location(e.getPlayer().getWorld(), e.getTo().getX(), e.getTo().getY() -1, e.getTo().getZ());
	            System.out.println();
	            if(loc.getBlock().getType() == Material.AIR) {
	            	plugin.endGame();
	            } else if(loc.getBlock().getType() == Material.GRASS) {
	            	plugin.endGame();
	            } else if(loc.getBlock().getType().toString().toLowerCase().contains("carpet")) {
	            	plugin.endGame();
	            }
	        }
		}
			
	}
	
}
