// Stand-in (stubs/) for a Bukkit block: a place in a world, whose type the world keeps.
package org.bukkit.block;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
  private final Location location;

  public Block(Location location) {
    this.location = location;
  }

  public World getWorld() {
    return location.getWorld();
  }

  public Location getLocation() {
    return location;
  }

  public Material getType() {
    return getWorld().blocks.getOrDefault(place(), location.getBlockY() < 64 ? Material.STONE : Material.AIR);
  }

  public void setType(Material type) {
    getWorld().blocks.put(place(), type);
  }

  private List<Integer> place() {
    return List.of(location.getBlockX(), location.getBlockY(), location.getBlockZ());
  }
}
