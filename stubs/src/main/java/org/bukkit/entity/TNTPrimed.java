// Stand-in for the Minecraft server's org.bukkit.entity.TNTPrimed.
package org.bukkit.entity;

public interface TNTPrimed extends Entity {
}
