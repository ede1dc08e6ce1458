/*
 * For a player's /mods during a running challenge, calls the plugin's bcMods; otherwise replies
 * that no challenge has started. True is returned in both branches, so Bukkit prints no usage
 * text; other senders or commands return false.
 */
package exec;

import main.Challenge;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ModsExecutor implements CommandExecutor{

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
    if(sender instanceof Player && cmd.getName().equalsIgnoreCase("mods")) {
      Challenge plugin = Challenge.getPlugin(Challenge.class);
      if(plugin.start == true) {
        plugin.bcMods();
      } else {
        sender.sendMessage(plugin.prefix + "You haven't started a Challenge yet. Start one with §6/challenge.");
      }
      return true;
    }
    return false;
  }
}
