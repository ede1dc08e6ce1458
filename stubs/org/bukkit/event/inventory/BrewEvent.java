// Stand-in (stubs/) for Bukkit's event of a brewing stand finishing a brew.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class BrewEvent extends Event {
}
