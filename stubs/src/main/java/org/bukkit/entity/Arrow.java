// Stand-in for the Minecraft server's org.bukkit.entity.Arrow.
package org.bukkit.entity;

public interface Arrow extends Entity {
}
