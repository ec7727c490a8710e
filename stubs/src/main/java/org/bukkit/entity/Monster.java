// Stand-in for the Minecraft server's org.bukkit.entity.Monster.
package org.bukkit.entity;

public interface Monster extends Entity {
}
