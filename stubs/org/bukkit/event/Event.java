// Stand-in (stubs/) for a Bukkit event; the server carries out only what its listeners did not cancel.
package org.bukkit.event;

public class Event {
  private boolean cancelled;

  public boolean isCancelled() {
    return cancelled;
  }

  public void setCancelled(boolean cancel) {
    cancelled = cancel;
  }
}
