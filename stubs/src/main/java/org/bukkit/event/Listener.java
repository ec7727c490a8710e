// Stand-in for the Minecraft server's org.bukkit.event.Listener.
package org.bukkit.event;

public interface Listener {
}
