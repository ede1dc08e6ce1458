// Stand-in console (stubs/): starts the stand-in server with the plug-in loaded, then acts out each
// line of standard input as a player or the world would, ticking 20 times a second. See the README.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Console {
  private static final CommandSender console = message -> System.out.println("console < " + message);

  public static void main(String[] args) throws Exception {
    Server server = new Server();
    server.load();
    ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
    ticker.scheduleAtFixedRate(() -> act(server, "tick"), 50, 50, TimeUnit.MILLISECONDS);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      if (line.startsWith("wait ")) {
        Thread.sleep((long) (Double.parseDouble(line.substring(5)) * 1000));
      } else {
        act(server, line.trim());
      }
    }
    ticker.shutdownNow();
  }

  private static void act(Server server, String line) {
    String[] w = line.split("\\s+");
    // Ticks come from the ticker thread and input lines from the main thread, so this lock keeps
    // them from running at once. A Bukkit server instead runs ticks, commands and events on its
    // single main thread.
    synchronized (server) {
      try {
        if (w.length > 1 && w[1].startsWith("/")) {
          CommandSender sender = w[0].equals("console") ? console : server.players.get(w[0]);
          server.dispatchCommand(sender, line.substring(w[0].length()).trim());
          return;
        }
        Player p = w.length > 1 ? server.players.get(w[1]) : null;
        switch (w[0]) {
          case "" -> { }
          case "tick" -> server.tick();
          case "join" -> server.join(w[1]);
          case "quit" -> {
            server.quit(p);
            sidebar(p);
          }
          case "click" -> say(server.click(p, Integer.parseInt(w[2])).isCancelled() ? "click cancelled" : "click went through");
          case "move" -> {
            server.move(p, new Location(p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
            say(w[1] + " is at " + p.getLocation());
          }
          case "world" -> server.changeWorld(p, server.getWorld(w[2]));
          case "set" -> block(server.getWorld(w[1]), w).setType(Material.valueOf(w[5]));
          case "break" -> {
            p.getWorld().dropped.clear();
            server.breakBlock(block(p.getWorld(), w));
            say("dropped " + p.getWorld().dropped);
          }
          case "hold" -> p.getInventory().setItem(0, new ItemStack(Material.valueOf(w[2])));
          case "use" -> server.rightClick(p);
          case "craft" -> say(server.craft(p, Material.valueOf(w[2])).isCancelled() ? "craft cancelled" : w[1] + " got " + w[2]);
          case "brew" -> say(server.brew().isCancelled() ? "brew cancelled" : "brewed");
          case "damage" -> server.damage(p, Double.parseDouble(w[2]));
          case "regain" -> server.regainHealth(p, Double.parseDouble(w[2]));
          case "kill" -> server.kill(EntityType.valueOf(w[1]));
          case "state" -> {
            say(w[1] + ": health " + p.getHealth() + ", food " + p.getFoodLevel() + ", level " + p.getLevel() + ", exp " + p.getExp()
                + ", at " + p.getLocation() + " (time " + p.getWorld().getTime() + "), hand " + p.getInventory().getItemInMainHand());
            say("open " + p.open);
            sidebar(p);
          }
          default -> say("unknown: " + line + " (the README lists the commands)");
        }
      } catch (RuntimeException e) {
        e.printStackTrace(System.out);
      }
    }
  }

  private static Block block(World world, String[] w) {
    return world.getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
  }

  private static void sidebar(Player p) {
    say(p.sidebar == null ? "no sidebar" : "sidebar " + p.sidebarTitle + " " + p.sidebar);
  }

  private static void say(String s) {
    System.out.println("* " + s);
  }
}
