// Stand-in (stubs/) for Bukkit's JavaPlugin: the instance the server creates is the one getPlugin returns.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
  private static final Map<Class<?>, JavaPlugin> loaded = new HashMap<>();

  protected JavaPlugin() {
    loaded.put(getClass(), this);
  }

  /**
   * A class never constructed gives null here, where Bukkit throws.
   */
  public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
    return type.cast(loaded.get(type));
  }

  public void onEnable() {
  }

  public void onDisable() {
  }

  public Server getServer() {
    return Bukkit.getServer();
  }

  public PluginCommand getCommand(String name) {
    return getServer().getPluginCommand(name);
  }
}
