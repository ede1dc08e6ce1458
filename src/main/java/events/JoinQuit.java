/*
 * Greets each joining player with instructions and a title, then creates a scoreboard titled
 * "§cChallenge" and stores it in the plugin's boards map keyed by player UUID. On quit the board
 * is taken out of that map and deleted, so boards of players who leave are not kept.
 */
package events;

import board.FastBoard;

import main.Challenge;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuit implements Listener{

  @EventHandler
  public void join(PlayerJoinEvent e) {
    // An empty string replaces the default join broadcast.
    e.setJoinMessage("");
    e.getPlayer().sendMessage("Hello. You can't move right now.");
    e.getPlayer().sendMessage("You have to use §6/challenge §fto select your modifications.");
    e.getPlayer().sendMessage("If you are ready type §6/cstart §fto start the challenge.");
    e.getPlayer().sendMessage("If you want to make changes to your challenges use §6/cstop §fto stop the challenge.");
    // Timings are in ticks: 20 fade in, 60 stay, 20 fade out, which is 1, 3 and 1 seconds at 20
    // ticks per second.
    e.getPlayer().sendTitle("§7Welcome", "§7Start a challenge with §6/challenge", 20, 60, 20);
    
    Challenge plugin = Challenge.getPlugin(Challenge.class);
    
    Player p = e.getPlayer();
    FastBoard fb = new FastBoard(p);
    fb.updateTitle("§cChallenge");
    plugin.boards.put(p.getUniqueId(), fb);
  }

  @EventHandler
  public void quit(PlayerQuitEvent e) {
	Challenge plugin = Challenge.getPlugin(Challenge.class);
    e.setQuitMessage("");
    final FastBoard board = plugin.boards.remove(e.getPlayer().getUniqueId());
    // remove returns null when no board was stored for this UUID.
    if (board != null) {
        board.delete();
    }
  }
}
