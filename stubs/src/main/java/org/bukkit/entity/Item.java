// Stand-in for the Minecraft server's org.bukkit.entity.Item.
package org.bukkit.entity;

public interface Item extends Entity {
}
