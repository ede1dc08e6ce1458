// Stand-in (stubs/) for Bukkit's scheduler: a timer runs after its delay in ticks, then every period.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
  private final List<Timer> timers = new ArrayList<>();
  private long tick;

  private static class Timer {
    final Runnable task;
    final long period;
    long next;

    Timer(Runnable task, long next, long period) {
      this.task = task;
      this.next = next;
      this.period = period;
    }
  }

  public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
    timers.add(new Timer(task, tick + delay, period));
  }

  /** One server tick: runs the timers that are due. */
  public void tick() {
    for (Timer t : timers) {
      if (t.next <= tick) {
        t.next += t.period;
        t.task.run();
      }
    }
    tick++;
  }
}
