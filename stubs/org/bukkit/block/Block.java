// Stand-in (stubs/) for a Bukkit block: a place in a world, whose type the world keeps.
package org.bukkit.block;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
  private final World world;
  private final int x, y, z;

  public Block(World world, int x, int y, int z) {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public World getWorld() {
    return world;
  }

  public Location getLocation() {
    return new Location(world, x, y, z);
  }

  public Material getType() {
    return world.blocks.getOrDefault(List.of(x, y, z), y < 64 ? Material.STONE : Material.AIR);
  }

  public void setType(Material type) {
    world.blocks.put(List.of(x, y, z), type);
  }
}
