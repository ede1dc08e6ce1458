/*
 * Breaking stone, iron ore or gold ore swaps the block's normal drop for one replacement item, but
 * only while a challenge has started with the plugin's cleanCut flag on.
 */
package scenarios;

import main.Challenge;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class CleanCut implements Listener{
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Challenge plugin = Challenge.getPlugin(Challenge.class);
		if(plugin.start == true && plugin.cleanCut == true) {
			Block b = e.getBlock();
			Material drop;
			// Stone drops itself instead of cobblestone, ores drop their ingot.
			if(b.getType() == Material.STONE) {
				drop = Material.STONE;
			} else if(b.getType() == Material.IRON_ORE) {
				drop = Material.IRON_INGOT;
			} else if(b.getType() == Material.GOLD_ORE) {
				drop = Material.GOLD_INGOT;
			} else return;
			
			// Without this the world would drop both the block's usual item and the replacement.
			e.setDropItems(false);
			b.getWorld().dropItemNaturally(b.getLocation(), new ItemStack(drop));
		}
	}
	
}
