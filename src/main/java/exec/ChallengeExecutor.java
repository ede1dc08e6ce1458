/*
 * Opens the shared modifier menu for a player who runs /challenge while no challenge is running;
 * during a run it only tells them to stop first. Returning false for the console or other commands
 * makes Bukkit show the command's usage text.
 */
package exec;

import main.Challenge;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChallengeExecutor implements CommandExecutor{

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
    if(sender instanceof Player && cmd.getName().equalsIgnoreCase("challenge")) {
      Challenge plugin = Challenge.getPlugin(Challenge.class);
      if(plugin.start == false) {
        ((Player) sender).openInventory(plugin.gui);
        return true;
      }
      sender.sendMessage(plugin.prefix + "You've already started. Type /cstop to stop the challenge.");
      return true;
    }
    return false;
  }

}
