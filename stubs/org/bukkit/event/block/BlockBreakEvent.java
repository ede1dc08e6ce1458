// Stand-in (stubs/) for Bukkit's event of a player breaking a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
  private final Block block;
  private boolean dropItems = true;

  public BlockBreakEvent(Block block) {
    this.block = block;
  }

  public Block getBlock() {
    return block;
  }

  public boolean isDropItems() {
    return dropItems;
  }

  public void setDropItems(boolean dropItems) {
    this.dropItems = dropItems;
  }
}
