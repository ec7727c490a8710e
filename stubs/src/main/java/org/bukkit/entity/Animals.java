// Stand-in for the Minecraft server's org.bukkit.entity.Animals.
package org.bukkit.entity;

public interface Animals extends Entity {
}
