// Stand-in (stubs/) for the FastBoard library: the title and lines it is given become the sidebar
// that the player's client shows, until it is deleted.
package board;

import java.util.List;

import org.bukkit.entity.Player;

public class FastBoard {
  private final Player player;

  public FastBoard(Player player) {
    this.player = player;
    player.sidebarTitle = "";
    player.sidebar = List.of();
  }

  public void updateTitle(String title) {
    player.sidebarTitle = title;
  }

  public void updateLines(String... lines) {
    player.sidebar = List.of(lines);
  }

  public void delete() {
    player.sidebarTitle = null;
    player.sidebar = null;
  }
}
