// Stand-in for the Minecraft server's org.bukkit.WeatherType.
package org.bukkit;

public enum WeatherType {
	CLEAR, DOWNFALL
}
