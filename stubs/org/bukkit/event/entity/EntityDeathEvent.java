// Stand-in (stubs/) for Bukkit's event of an entity dying.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDeathEvent extends EntityEvent {
  public EntityDeathEvent(Entity entity) {
    super(entity);
  }
}
