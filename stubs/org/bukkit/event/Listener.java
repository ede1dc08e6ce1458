// Stand-in (stubs/) for Bukkit's listener type.
package org.bukkit.event;

public interface Listener {
}
