/*
 * Runs a challenge game: it holds the shared game state in public fields, registers the game and
 * scenario listeners and the commands on enable, and redraws every scoreboard once a second. The
 * scenario listeners look up this instance through getPlugin and read its flags, and NoDamage
 * calls endGame on it. While start is true, starttime must already be set, because updateBoard and
 * getActiveScenarios subtract it on every call.
 */
package main;

import board.FastBoard;

import events.GameEvents;
import events.InvClick;
import events.JoinQuit;
import events.OnMove;

import exec.ChallengeExecutor;
import exec.ModsExecutor;
import exec.StartExecutor;

import helper.GUI;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import scenarios.CleanCut;
import scenarios.NoDamage;
import scenarios.NoJumping;
import scenarios.NoPotions;
import scenarios.NoRegeneration;
import scenarios.NoSwords;
import scenarios.Soup;

public class Challenge extends JavaPlugin {

	/**
	 * Built once, when the plugin object is created, so one inventory is shared rather than a new
	 * one per opener.
	 */
	public Inventory gui = new GUI().getGui();
	
	/**
	 * Scenario switches, all off at load; bcMods and getActiveScenarios read them in the same
	 * order.
	 */
	public Boolean noSwords = false;
	public Boolean noRegeneration = false;
	public Boolean soup = false;
	public Boolean cleanCut = false;
	public Boolean noPotions = false;
	public Boolean noDamage = false;
	public Boolean noJumping = false;
	
	/**
	 * Gates the scenario listeners and the time display; endGame clears it.
	 */
	public Boolean start = false;
	
	public Date starttime;
	public Date endtime;
	
	/**
	 * Uses legacy section-sign colour codes, blue tag then white text.
	 */
	public String prefix = "§9Game > §f";
	
	
	/**
	 * Keyed by player UUID; the timer below refreshes every value, so any board put here is drawn
	 * without further calls.
	 */
	public final Map<UUID, FastBoard> boards = new HashMap<>();
	
	public ArrayList<String> lines = new ArrayList<>();
	
	@Override
	public void onEnable() {
		super.onEnable();
		initEvents();
		initExecs();
		
		
		// Delay 0, period 20 ticks, which is one second at the normal 20 ticks per second; the
		// task runs on the main server thread.
		getServer().getScheduler().runTaskTimer(this, () -> {
			for (FastBoard board : boards.values()) {
				updateBoard(board);
			}
		}, 0, 20L);
	}
	
	@Override
	public void onDisable() {
		super.onDisable();
	}
	
	private void initEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new JoinQuit(), this);
		pm.registerEvents(new OnMove(), this);
		pm.registerEvents(new InvClick(), this);
		pm.registerEvents(new GameEvents(), this);
		
		pm.registerEvents(new NoSwords(), this);
		pm.registerEvents(new NoRegeneration(), this);
		pm.registerEvents(new Soup(), this);
		pm.registerEvents(new CleanCut(), this);
		pm.registerEvents(new NoPotions(), this);
		pm.registerEvents(new NoDamage(), this);
		pm.registerEvents(new NoJumping(), this);
	}
	
	private void initExecs() {
		getCommand("challenge").setExecutor(new ChallengeExecutor());
		getCommand("cstart").setExecutor(new StartExecutor());
		getCommand("cstop").setExecutor(new StartExecutor());
		getCommand("mods").setExecutor(new ModsExecutor());
	}

	public void endGame() {
		// Cleared first, so scenario checks that test start, such as NoDamage, stop firing and the
		// next redraw shows the waiting board.
		start = false;
		
		Bukkit.broadcastMessage(this.prefix + "You Failed. Try again.");
		
		// Each online player gets the same clickable component, which only the spigot() sender can
		// deliver.
		for(Player p : Bukkit.getOnlinePlayers()) {
			TextComponent text = new TextComponent("§7If you believe that this is a bug, please report it on the Forums. Click here to get to the Spigot page.");
        	text.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("click here").create()));
            text.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL,
                    "https://www.youtube.com"));
        	p.spigot().sendMessage(text);
		}
	}
	

	private void updateBoard(FastBoard board) {
		if(start == true) {
		// Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05"; minutes are
		// not wrapped into hours, so 3725000 ms shows "62:05".
		long millis = new Date().getTime() - starttime.getTime() ;
	    String s = String.format("%02d:%02d", 
	            TimeUnit.MILLISECONDS.toMinutes(millis),
	            TimeUnit.MILLISECONDS.toSeconds(millis) - 
	            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)
	        ));

		
        // while running, the scenario list also holds a blank line and the time line
        board.updateLines(
        	"",
        	"Status: §aRunning",
        	"",
            "Active Mods: " + "§a" + (getActiveScenarios().size()-2),
            "",
            "",
            "Time: §a" + s
        );
		} else {
			// Shown whenever start is false, including before any game has begun, so starttime is
			// never read here.
			board.updateLines(
				"",
	        	"Status: §aWaiting",
	        	"",
	            "Choose Mods with",
	            "§6/challenge",
	            "and start the game",
	            "with §6/cstart"
	        );
		}
	}
	
	/**
	 * Resets the world clock to 0, refills health and food and wipes the inventory and experience
	 * of each online player, then sends that player one hover line per active scenario. The state
	 * of start is not changed here.
	 */
	public void bcMods() {
		Bukkit.broadcastMessage(this.prefix + "Challenge Started. You are playing with the following modifications:");
		Bukkit.broadcastMessage("");
		getServer().getWorld("world").setTime(0);
		
		
		for(Player p : Bukkit.getOnlinePlayers()) {
			p.setHealth(20);
			p.setFoodLevel(20);
			p.getInventory().clear();
			p.setLevel(0);
			p.setExp(0);
			// Same order as getActiveScenarios, so the chat list and the list it returns match.
			if(noSwords) {
				TextComponent text = new TextComponent("§7- No Swords");
				text.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("You won't be able to craft swords.").create()));
				p.spigot().sendMessage(text);
			}
			
			if(noRegeneration) {
				TextComponent text = new TextComponent("§7- No Regeneration");
				text.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("You won't regenerate health.").create()));
				p.spigot().sendMessage(text);
			}
			
			if(soup) {
				TextComponent text = new TextComponent("§7- Soup");
				text.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("You will instantly gain health & hunger through soups.").create()));
				p.spigot().sendMessage(text);
			}
			
			if(cleanCut ) {
				TextComponent text = new TextComponent("§7- Clean Cut");
				text.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("Stone, Iron & Gold will drop in their clean form.").create()));
				p.spigot().sendMessage(text);
			}
			
			if(noPotions) {
				TextComponent text = new TextComponent("§7- No Potions");
				text.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("You won't be able to brew potions.").create()));
				p.spigot().sendMessage(text);
			}
			
			if(noDamage ) {
				TextComponent text = new TextComponent("§7- No Damage");
				text.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("If you take damage, the game is over.").create()));
				p.spigot().sendMessage(text);
			}
			
			if(noJumping) {
				TextComponent text = new TextComponent("§7- No Jumping");
				text.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("Jumping is forbidden. If you Jump, it's game over.").create()));
				p.spigot().sendMessage(text);
			}
		}
		
	}
	
	/**
	 * Returns one "- Name" entry per active flag; while running it also appends a blank entry and
	 * a time entry, which updateBoard subtracts from its count.
	 */
	public ArrayList<String> getActiveScenarios(){
		ArrayList<String> active = new ArrayList<>();
		
		if(noSwords) {
			active.add("- No Swords");
		}
		if(noRegeneration) {
			active.add("- No Regeneration");
		}
		
		if(soup) {
			active.add("- Soup");
		}
		
		if(cleanCut ) {
			active.add("- Clean Cut");
		}
		if(noPotions) {
			active.add("- No Potions");
		}
		if(noDamage) {
			active.add("- No Damage");
		}
		if(noJumping) {
			active.add("- No Jumping");
		}
		
		if(start == true) {
			// Same minutes and seconds split as updateBoard, so both show the same time.
			long millis = new Date().getTime() - starttime.getTime() ;
		    String s = String.format("%02d:%02d", 
		            TimeUnit.MILLISECONDS.toMinutes(millis),
		            TimeUnit.MILLISECONDS.toSeconds(millis) - 
		            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)
		        ));

			active.add("");
			active.add("Time: §a" + s);
		}
		
		return active;
	}
	
}
