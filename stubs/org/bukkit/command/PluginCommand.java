// Stand-in (stubs/) for a command from plugin.yml: runs its executor, and sends the usage when that returns false.
package org.bukkit.command;

public class PluginCommand extends Command {
  private final String usage;
  private CommandExecutor executor;

  public PluginCommand(String name, String usage) {
    super(name);
    this.usage = usage;
  }

  public void setExecutor(CommandExecutor executor) {
    this.executor = executor;
  }

  public void execute(CommandSender sender, String label, String[] args) {
    if (executor.onCommand(sender, this, label, args) == false) {
      sender.sendMessage(usage.replace("<command>", label));
    }
  }
}
