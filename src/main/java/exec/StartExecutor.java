/*
 * Handles /cstart and /cstop for players by flipping the plugin's shared start flag. Start records
 * the current time as starttime, which GameEvents later subtracts from, and calls bcMods. Stop
 * clears the flag and sets starttime to null. InvClick cancels clicks and ChallengeExecutor opens
 * the menu based on this flag, so modifiers can be changed only while stopped.
 */
package exec;

import java.util.Date;

import main.Challenge;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StartExecutor implements CommandExecutor{

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
    if(sender instanceof Player) {
      Challenge plugin = Challenge.getPlugin(Challenge.class);
      if(cmd.getName().equalsIgnoreCase("cstart")){
        // A repeated /cstart is refused, so starttime is not reset during a run.
        if(plugin.start == false) {
          plugin.start = true;
          plugin.starttime = new Date();

          plugin.bcMods();
        } else {
          sender.sendMessage(plugin.prefix + "You've already started the challenge.");
        }
        return true;
      } else if(cmd.getName().equalsIgnoreCase("cstop")) {
        if(plugin.start == true) {
          plugin.start = false;
          plugin.starttime = null;
        } else {
          sender.sendMessage(plugin.prefix + "You haven't started a challenge yet.");
        }
        return true;
      }
    }
    return false;
  }

}
