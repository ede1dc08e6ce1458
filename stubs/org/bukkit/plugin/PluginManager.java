// Stand-in (stubs/) for Bukkit's plug-in manager: passes each event to the @EventHandler methods
// of the registered listeners that take exactly its type, in the order they were registered.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
  private final List<Listener> listeners = new ArrayList<>();

  public void registerEvents(Listener listener, Plugin plugin) {
    listeners.add(listener);
  }

  public <T extends Event> T callEvent(T event) {
    for (Listener listener : listeners) {
      for (Method m : listener.getClass().getMethods()) {
        if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) {
          try {
            m.invoke(listener, event);
          } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName(), e.getCause());
          }
        }
      }
    }
    return event;
  }
}
