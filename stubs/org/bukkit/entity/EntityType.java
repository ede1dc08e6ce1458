// Stand-in (stubs/) for Bukkit's entity types.
package org.bukkit.entity;

public enum EntityType {
  ENDER_DRAGON, PLAYER
}
