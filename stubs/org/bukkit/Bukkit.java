// Stand-in (stubs/) for Bukkit's static access to the running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
  private static Server server;

  public static Server getServer() {
    return server;
  }

  /**
   * Replaces any earlier server; Bukkit's own setServer throws once one is set.
   */
  public static void setServer(Server server) {
    Bukkit.server = server;
  }

  public static void broadcastMessage(String message) {
    for (Player p : getOnlinePlayers()) {
      p.sendMessage(message);
    }
  }

  public static Collection<Player> getOnlinePlayers() {
    return server.players.values();
  }

  public static Inventory createInventory(Object holder, int size, String title) {
    return new Inventory(size, title);
  }
}
