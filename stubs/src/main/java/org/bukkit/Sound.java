// Stand-in for the Minecraft server's org.bukkit.Sound.
package org.bukkit;

public enum Sound {
	BLOCK_NOTE_PLING, BLOCK_NOTE_SNARE, ENTITY_ITEM_BREAK, ENTITY_PLAYER_LEVELUP
}
