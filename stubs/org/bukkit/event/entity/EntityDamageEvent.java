// Stand-in (stubs/) for Bukkit's event of an entity taking damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {
  public EntityDamageEvent(Entity entity) {
    super(entity);
  }
}
