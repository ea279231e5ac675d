// Stand-in for Bukkit's LightningStrikeEvent: lightning is about to strike.
package org.bukkit.event.weather;

import org.bukkit.event.Event;

public class LightningStrikeEvent extends Event {
}
