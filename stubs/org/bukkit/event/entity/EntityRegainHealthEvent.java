// Stand-in (stubs/) for Bukkit's event of an entity regaining health.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityRegainHealthEvent extends EntityEvent {
  public EntityRegainHealthEvent(Entity entity) {
    super(entity);
  }
}
