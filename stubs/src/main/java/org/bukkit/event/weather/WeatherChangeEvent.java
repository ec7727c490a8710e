// Stand-in for the Minecraft server's org.bukkit.event.weather.WeatherChangeEvent.
package org.bukkit.event.weather;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event implements Cancellable {
}
