/*
 * Drives the plugin end to end through an in-process Server. Each test loads the plugin from
 * plugin.yml and joins the player Alex. It then types commands, clicks menu slots, fires game
 * events and ticks the scheduler, and checks what Alex's client received and the plugin's public
 * state. The start helper switches on the chosen toggles before /cstart, so tests pick modifiers
 * by slot: 9 No Swords, 10 No Regeneration, 11 Soup, 12 Clean Cut, 13 No Potions, 14 No Damage, 15
 * No Jumping. Many tests check a behaviour before start or with its toggle off, and again while it
 * is active.
 */
package main;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChallengeTest {
  /**
   * Prefix of the plugin's chat lines; §9 and §f are Minecraft colour codes.
   */
  static final String GAME = "§9Game > §f";
  /**
   * JUnit builds a new instance per test method, so each test gets its own server, and the
   * constructor points the static Bukkit accessor at it.
   */
  final Server server = new Server();
  Challenge plugin;
  Player alex;

  @BeforeEach
  void load() throws ReflectiveOperationException {
    // Enabling comes first so that Alex joins with the listeners in place, and his greeting and
    // board already exist when a test begins.
    plugin = (Challenge) server.load();
    alex = server.join("Alex");
  }

  private void type(String command) {
    server.dispatchCommand(alex, command);
  }

  /** Turns on the modifiers at these toggle slots of the menu, then starts. */
  private void start(int... slots) {
    type("/challenge");
    for (int slot : slots) {
      server.click(alex, slot);
    }
    type("/cstart");
  }

  private List<String> tail(int lines) {
    // Copied because subList is a live view, and using a kept view after more messages arrive
    // throws ConcurrentModificationException; the copy stays fixed, as the /mods test relies on.
    return new ArrayList<>(alex.received.subList(alex.received.size() - lines, alex.received.size()));
  }

  private long count(String part) {
    return alex.received.stream().filter(line -> line.contains(part)).count();
  }

  @Test
  void enableRegistersTheCommandsAndTheBoardTimer() {
    List<String> console = new ArrayList<>();
    for (String command : List.of("/challenge", "/cstart", "/cstop", "/mods")) {
      // The console is a lambda that collects replies; a reply from each command shows that all
      // four got an executor at enable.
      server.dispatchCommand(console::add, command);
    }
    assertEquals(List.of("/challenge", "/cstart", "/cstop", "/mods"), console);
    // The first tick already runs the board task, so the waiting sidebar appears before start.
    server.tick();
    assertEquals("Status: §aWaiting", alex.sidebar.get(1));
    start();
    // After start the board keeps its old text for 19 ticks and changes on the 20th, so the task
    // repeats every 20 ticks.
    for (int i = 0; i < 19; i++) {
      server.tick();
    }
    assertEquals("Status: §aWaiting", alex.sidebar.get(1));
    server.tick();
    assertEquals("Status: §aRunning", alex.sidebar.get(1));
  }

  @Test
  void joinGreetsWithoutAJoinMessageAndShowsTheWaitingSidebar() {
    // Alex's list holds only his own greeting, so no line about Steve joining reached him.
    server.join("Steve");
    assertEquals(List.of("Hello. You can't move right now.",
        "You have to use §6/challenge §fto select your modifications.",
        "If you are ready type §6/cstart §fto start the challenge.",
        "If you want to make changes to your challenges use §6/cstop §fto stop the challenge.",
        "title: §7Welcome / §7Start a challenge with §6/challenge (20, 60, 20)"), alex.received);
    assertEquals("§cChallenge", alex.sidebarTitle);
    server.tick();
    assertEquals(List.of("", "Status: §aWaiting", "", "Choose Mods with", "§6/challenge", "and start the game", "with §6/cstart"), alex.sidebar);
  }

  @Test
  void quitWithoutAQuitMessageDeletesTheBoard() {
    Player steve = server.join("Steve");
    server.quit(alex);
    // Five lines are Steve's own greeting, so Alex leaving broadcast nothing.
    assertEquals(5, steve.received.size());
    assertFalse(plugin.boards.containsKey(alex.getUniqueId()));
    assertNull(alex.sidebar);
  }

  @Test
  void movesAndClicksAreCancelledUntilStart() {
    Location spawn = alex.getLocation();
    assertTrue(server.move(alex, new Location(spawn.getWorld(), 3, 64, 0)).isCancelled());
    // assertSame proves that a cancelled move leaves the very same location object in place.
    assertSame(spawn, alex.getLocation());
    // Before start, even a click in Alex's own inventory is cancelled; after /cstart the same
    // click goes through.
    assertTrue(server.click(alex, 20).isCancelled());
    type("/cstart");
    server.move(alex, new Location(spawn.getWorld(), 3, 64, 0));
    assertEquals(3, alex.getLocation().getX());
    assertFalse(server.click(alex, 20).isCancelled());
  }

  @Test
  void challengeOpensTheMenuOnlyBeforeStart() {
    type("/challenge");
    assertSame(plugin.gui, alex.open);
    Material[] icons = {IRON_SWORD, GOLDEN_APPLE, MUSHROOM_STEW, IRON_PICKAXE, GLASS_BOTTLE, LEATHER_BOOTS, IRON_BOOTS};
    for (int slot = 0; slot < 9; slot++) {
      // Two rows of nine: icons in slots 0 to 6 sit above their dye toggles in 9 to 15, and red
      // panes fill 7, 8, 16 and 17.
      assertEquals(slot < 7 ? icons[slot] : RED_STAINED_GLASS_PANE, plugin.gui.getItem(slot).getType());
      assertEquals(slot < 7 ? GRAY_DYE : RED_STAINED_GLASS_PANE, plugin.gui.getItem(slot + 9).getType());
    }
    type("/cstart");
    type("/challenge");
    assertEquals(List.of(GAME + "You've already started. Type /cstop to stop the challenge."), tail(1));
  }

  @Test
  void menuTogglesFlipTheDyeAndTheirOwnModifier() {
    type("/challenge");
    String[] mods = {"- No Swords", "- No Regeneration", "- Soup", "- Clean Cut", "- No Potions", "- No Damage", "- No Jumping"};
    for (int slot = 9; slot <= 15; slot++) {
      // Each click turns on only its own modifier; the second click turns it off, so the next slot
      // starts from an empty list.
      assertTrue(server.click(alex, slot).isCancelled());
      assertEquals(List.of(mods[slot - 9]), plugin.getActiveScenarios());
      assertEquals(LIME_DYE, plugin.gui.getItem(slot).getType());
      server.click(alex, slot);
      assertEquals(GRAY_DYE, plugin.gui.getItem(slot).getType());
    }
    for (int slot : new int[] {0, 8, 16}) {
      assertTrue(server.click(alex, slot).isCancelled());
    }
    assertEquals(List.of(), plugin.getActiveScenarios());
    type("/cstart");
    // Clicks in the menu stay cancelled after start, unlike clicks in Alex's own inventory.
    assertTrue(server.click(alex, 9).isCancelled());
  }

  @Test
  void cstartResetsEveryoneAndListsTheActiveModifiers() {
    // Time, stats and inventory are changed first so the test can see /cstart reset each of them.
    server.getWorld("world").setTime(5000);
    alex.setHealth(5);
    alex.setFoodLevel(3);
    alex.setLevel(7);
    alex.setExp(0.5f);
    alex.getInventory().setItem(4, new ItemStack(STONE));
    start(9);
    assertNotNull(plugin.starttime);
    assertEquals(0, server.getWorld("world").getTime());
    assertEquals(List.of(20.0, 20, 0, 0f), List.of(alex.getHealth(), alex.getFoodLevel(), alex.getLevel(), alex.getExp()));
    assertNull(alex.getInventory().getItem(4));
    // The broadcast is a header, a blank line and one grey line per active modifier, whose hover
    // text gives its effect.
    assertEquals(List.of(GAME + "Challenge Started. You are playing with the following modifications:", "",
        "§7- No Swords [hover: You won't be able to craft swords.]"), tail(3));
    type("/cstart");
    assertEquals(List.of(GAME + "You've already started the challenge."), tail(1));
  }

  @Test
  void cstopStopsOnlyARunningChallenge() {
    type("/cstop");
    assertEquals(List.of(GAME + "You haven't started a challenge yet."), tail(1));
    start();
    type("/cstop");
    assertFalse(plugin.start);
    assertNull(plugin.starttime);
    // Only the first /cstop complains, so the stop after start succeeded silently.
    assertEquals(1, count("You haven't started a challenge yet."));
  }

  @Test
  void modsRepeatsTheStartBroadcastWhileRunning() {
    type("/mods");
    assertEquals(List.of(GAME + "You haven't started a Challenge yet. Start one with §6/challenge."), tail(1));
    start(11);
    List<String> started = tail(3);
    type("/mods");
    // /mods sends Alex the same three lines again, so the header appears twice.
    assertEquals(started, tail(3));
    assertEquals(2, count("Challenge Started."));
  }

  @Test
  void sidebarCountsModifiersAndTimeWhileRunning() {
    start(9, 13);
    // Moving the start 125 seconds back gives 2 minutes 5 seconds, shown as 02:05; slots 9 and 13
    // make the count 2.
    plugin.starttime = new Date(System.currentTimeMillis() - 125_000);
    server.tick();
    assertEquals(List.of("", "Status: §aRunning", "", "Active Mods: §a2", "", "", "Time: §a02:05"), alex.sidebar);
  }

  @Test
  void dragonKillIsAnnouncedOnlyWhileRunning() {
    // A dragon dying before start is ignored, and so is a player dying while the challenge runs.
    server.kill(EntityType.ENDER_DRAGON);
    start();
    plugin.starttime = new Date(System.currentTimeMillis() - 125_000);
    server.kill(EntityType.PLAYER);
    server.kill(EntityType.ENDER_DRAGON);
    assertEquals(List.of(GAME + "Killed the Enderdragon after 02 Minute/s, 05 Second/s"), tail(1));
    type("/cstop");
    server.kill(EntityType.ENDER_DRAGON);
    assertEquals(1, count("Killed"));
  }

  @Test
  void reachingTheEndIsAnnouncedWhileRunning() {
    // Entering the End before start and the Nether after it stay silent; the time reads 00:00
    // because starttime was just set.
    server.changeWorld(alex, server.getWorld("world_the_end"));
    start();
    server.changeWorld(alex, server.getWorld("world_nether"));
    server.changeWorld(alex, server.getWorld("world_the_end"));
    assertEquals(List.of(GAME + "Reached the End after 00 Minute/s, 00 Second/s"), tail(1));
    assertEquals(1, count("Reached the End"));
  }

  @Test
  void noSwordsCancelsSwordCraftsOnly() {
    start();
    assertFalse(server.craft(alex, IRON_SWORD).isCancelled());
    type("/cstop");
    start(9);
    assertTrue(server.craft(alex, IRON_SWORD).isCancelled());
    assertFalse(server.craft(alex, IRON_PICKAXE).isCancelled());
  }

  @Test
  void noRegenerationCancelsHealing() {
    start(10);
    alex.setHealth(10);
    // Healing is cancelled while No Regeneration is on; after /cstop the same 2 points raise
    // health from 10 to 12.
    server.regainHealth(alex, 2);
    assertEquals(10, alex.getHealth());
    type("/cstop");
    server.regainHealth(alex, 2);
    assertEquals(12, alex.getHealth());
  }

  @Test
  void soupHealsAndFeedsUpTo20AndIsUsedUp() {
    start(11);
    alex.setHealth(15);
    alex.setFoodLevel(15);
    // An empty main hand and a stone both leave health and food unchanged; the start cleared the
    // inventory.
    server.rightClick(alex);
    alex.getInventory().setItem(0, new ItemStack(STONE));
    server.rightClick(alex);
    assertEquals(List.of(15.0, 15), List.of(alex.getHealth(), alex.getFoodLevel()));
    for (int bowl = 0; bowl < 2; bowl++) {
      alex.getInventory().setItem(0, new ItemStack(MUSHROOM_STEW));
      server.rightClick(alex);
      assertNull(alex.getInventory().getItem(0));
      // Each stew adds 4 to health and food, capped at 20: 15 becomes 19, then 19 + 4 = 23 stops
      // at 20.
      assertEquals(bowl == 0 ? List.of(19.0, 19) : List.of(20.0, 20), List.of(alex.getHealth(), alex.getFoodLevel()));
    }
    alex.getInventory().setItem(0, new ItemStack(IRON_SWORD));
    ItemStack offHand = new ItemStack(MUSHROOM_STEW);
    // The stew in the event's off hand drops to amount 0 while the sword in slot 0 stays, so the
    // stew used up is the event's item.
    server.getPluginManager().callEvent(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_AIR, offHand));
    assertEquals(List.of(0, IRON_SWORD), List.of(offHand.getAmount(), alex.getInventory().getItem(0).getType()));
  }

  @Test
  void cleanCutDropsStoneAndIngots() {
    World world = alex.getWorld();
    // Row y = 60 lies in the default stone, so x = 0 stays stone while x = 1 and x = 2 become
    // ores.
    world.getBlockAt(1, 60, 0).setType(IRON_ORE);
    world.getBlockAt(2, 60, 0).setType(GOLD_ORE);
    start();
    // With Clean Cut off, this stone gives the usual cobblestone, the first entry in the dropped
    // list.
    server.breakBlock(world.getBlockAt(0, 61, 0));
    type("/cstop");
    start(12);
    for (int x = 0; x < 3; x++) {
      server.breakBlock(world.getBlockAt(x, 60, 0));
    }
    assertEquals(List.of(COBBLESTONE, STONE, IRON_INGOT, GOLD_INGOT), world.dropped.stream().map(ItemStack::getType).toList());
  }

  @Test
  void noPotionsCancelsBrewing() {
    start();
    assertFalse(server.brew().isCancelled());
    type("/cstop");
    start(13);
    assertTrue(server.brew().isCancelled());
  }

  @Test
  void damageEndsTheGameForEveryoneOnce() {
    Player steve = server.join("Steve");
    start(14);
    // One hit while No Damage is on ends the game, and Steve gets the same last line as Alex; a
    // second hit adds nothing.
    server.damage(alex, 1);
    assertFalse(plugin.start);
    assertEquals(List.of(GAME + "You Failed. Try again.", "§7If you believe that this is a bug, please report it on the Forums."
        + " Click here to get to the Spigot page. [hover: click here] [link: https://www.youtube.com]"), tail(2));
    assertEquals(tail(1).get(0), steve.received.get(steve.received.size() - 1));
    server.damage(alex, 1);
    assertEquals(1, count("You Failed"));
  }

  @Test
  void risingIntoTheBlockAboveOffTheGroundEndsTheGame() {
    start(15);
    World world = alex.getWorld();
    world.getBlockAt(1, 64, 0).setType(STONE);
    // Teleport places Alex on the one-block step at y = 65 without a move event, so the climb onto
    // the step is never judged.
    alex.teleport(new Location(world, 1.5, 65, 0.5));
    // onto the step's edge, along it, up a stair and down to the ground
    for (double[] to : new double[][] {{2.1, 65, 0.5}, {2.1, 65, 1.5}, {3.5, 65.5, 1.5}, {3.5, 64, 1.5}}) {
      // None of these moves enters a higher block row: 65 to 65.5 stays in row 65 and 64 is lower,
      // so the game keeps running.
      server.move(alex, new Location(world, to[0], to[1], to[2]));
    }
    assertTrue(plugin.start);
    for (Material under : List.of(AIR, GRASS, WHITE_CARPET)) {
      world.getBlockAt(3, 64, 1).setType(under);
      // 64.9 stays in block row 64 and keeps the game, while 65.1 enters row 65 and ends it,
      // whether air, grass or carpet fills the block at the feet.
      server.move(alex, new Location(world, 3.5, 64.9, 1.5));
      assertTrue(plugin.start);
      server.move(alex, new Location(world, 3.5, 65.1, 1.5));
      assertFalse(plugin.start, under.toString());
      // Restarting and stepping back down to 64 sets up the next material from the same spot.
      type("/cstart");
      server.move(alex, new Location(world, 3.5, 64, 1.5));
    }
  }
}
