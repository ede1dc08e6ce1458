// Stand-in (stubs/) for a Bukkit entity.
package org.bukkit.entity;

public class Entity {
  private final EntityType type;

  public Entity(EntityType type) {
    this.type = type;
  }

  public EntityType getType() {
    return type;
  }
}
