// Stand-in for the Minecraft server's org.bukkit.entity.Boat.
package org.bukkit.entity;

public interface Boat extends Entity {
}
