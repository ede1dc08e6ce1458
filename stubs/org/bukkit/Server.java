// Stand-in (stubs/) for the Minecraft server: loads the plug-in that plugin.yml names, hands it
// commands and events, and carries out what its listeners did not cancel.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.inventory.BrewEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
  private final Map<String, World> worlds = new HashMap<>();
  private final Map<String, PluginCommand> commands = new HashMap<>();
  private final PluginManager pluginManager = new PluginManager();
  private final BukkitScheduler scheduler = new BukkitScheduler();
  /** Online players by name, in the order they joined. */
  public final Map<String, Player> players = new LinkedHashMap<>();

  public Server() {
    for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
      worlds.put(name, new World(name));
    }
    Bukkit.setServer(this);
  }

  /** Reads plugin.yml from the classpath, registers its commands, creates its main class and enables it. */
  @SuppressWarnings("unchecked")
  public JavaPlugin load() throws ReflectiveOperationException {
    Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    ((Map<String, Map<String, String>>) yml.get("commands"))
        .forEach((name, command) -> commands.put(name, new PluginCommand(name, command.get("usage"))));
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
    // Only onEnable is called here; a Bukkit server calls the plugin's onLoad before it enables
    // the plugin.
    plugin.onEnable();
    return plugin;
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public BukkitScheduler getScheduler() {
    return scheduler;
  }

  public World getWorld(String name) {
    return worlds.get(name);
  }

  public PluginCommand getPluginCommand(String name) {
    return commands.get(name);
  }

  /** One tick: the worlds' clocks advance and due timers run. */
  public void tick() {
    worlds.values().forEach(w -> w.setTime(w.getTime() + 1));
    scheduler.tick();
  }

  public void dispatchCommand(CommandSender sender, String line) {
    String[] words = line.replaceFirst("^/", "").split(" ");
    PluginCommand command = commands.get(words[0].toLowerCase());
    if (command == null) {
      sender.sendMessage("Unknown command. Type \"/help\" for help.");
    } else {
      command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
  }

  /** A player joins in "world", standing on the ground. */
  public Player join(String name) {
    Player p = new Player(name, new Location(getWorld("world"), 0.5, 64, 0.5));
    players.put(name, p);
    PlayerJoinEvent e = pluginManager.callEvent(new PlayerJoinEvent(p, "§e" + name + " joined the game"));
    // Only an empty message is skipped here; Bukkit also skips a null one, where this stub would
    // call isEmpty on null.
    if (e.getJoinMessage().isEmpty() == false) {
      Bukkit.broadcastMessage(e.getJoinMessage());
    }
    return p;
  }

  public void quit(Player p) {
    PlayerQuitEvent e = pluginManager.callEvent(new PlayerQuitEvent(p, "§e" + p.getName() + " left the game"));
    players.remove(p.getName());
    if (e.getQuitMessage().isEmpty() == false) {
      Bukkit.broadcastMessage(e.getQuitMessage());
    }
  }

  public InventoryClickEvent click(Player p, int rawSlot) {
    return pluginManager.callEvent(new InventoryClickEvent(p, rawSlot));
  }

  public PlayerMoveEvent move(Player p, Location to) {
    PlayerMoveEvent e = pluginManager.callEvent(new PlayerMoveEvent(p, p.getLocation(), to));
    if (e.isCancelled() == false) {
      p.teleport(to);
    }
    return e;
  }

  public void changeWorld(Player p, World world) {
    Location at = p.getLocation();
    p.teleport(new Location(world, at.getX(), at.getY(), at.getZ()));
    pluginManager.callEvent(new PlayerChangedWorldEvent(p));
  }

  /** Breaks the block; unless drops are turned off, stone drops cobblestone and any other block itself. */
  public BlockBreakEvent breakBlock(Block block) {
    BlockBreakEvent e = pluginManager.callEvent(new BlockBreakEvent(block));
    Material type = block.getType();
    if (e.isCancelled() == false) {
      block.setType(Material.AIR);
      if (e.isDropItems() && type != Material.AIR) {
        // Any block other than stone drops itself here, ores included; in Bukkit, drops follow the
        // game's loot tables and the tool used.
        block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(type == Material.STONE ? Material.COBBLESTONE : type));
      }
    }
    return e;
  }

  /** A right-click into the air with what is in the main hand. */
  public PlayerInteractEvent rightClick(Player p) {
    return pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItem(0)));
  }

  public CraftItemEvent craft(Player p, Material result) {
    CraftItemEvent e = pluginManager.callEvent(new CraftItemEvent(new ItemStack(result)));
    if (e.isCancelled() == false) {
      p.getInventory().addItem(e.getCurrentItem());
    }
    return e;
  }

  public BrewEvent brew() {
    return pluginManager.callEvent(new BrewEvent());
  }

  public void damage(Player p, double amount) {
    if (pluginManager.callEvent(new EntityDamageEvent(p)).isCancelled() == false) {
      // Health stops at 0 and nothing more happens here; in Bukkit, a player who reaches 0 health
      // dies and a death event fires.
      p.setHealth(Math.max(0, p.getHealth() - amount));
    }
  }

  public void regainHealth(Player p, double amount) {
    if (pluginManager.callEvent(new EntityRegainHealthEvent(p)).isCancelled() == false) {
      // Capped at a fixed 20 here; Bukkit caps at the player's maximum health, which is 20 only by
      // default.
      p.setHealth(Math.min(20, p.getHealth() + amount));
    }
  }

  public void kill(EntityType type) {
    pluginManager.callEvent(new EntityDeathEvent(new Entity(type)));
  }
}
