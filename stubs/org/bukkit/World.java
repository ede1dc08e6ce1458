// Stand-in (stubs/) for a Bukkit world: flat, stone below y = 64 and air above, unless a block is set.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
  private final String name;
  private long time;
  public final Map<List<Integer>, Material> blocks = new HashMap<>();
  /** Items dropped into this world, in order. */
  public final List<ItemStack> dropped = new ArrayList<>();

  public World(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public Block getBlockAt(int x, int y, int z) {
    return new Block(new Location(this, x, y, z));
  }

  public void dropItemNaturally(Location location, ItemStack item) {
    dropped.add(item);
  }
}
