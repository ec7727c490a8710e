// Stand-in for the Minecraft server's org.bukkit.Material: the materials the plug-in and the console use.
package org.bukkit;

public enum Material {
	AIR, NETHER_STAR, CHORUS_FLOWER, BOOK, BARRIER, MONSTER_EGG, WATCH, COMPASS, STAINED_GLASS_PANE, SKULL_ITEM
}
