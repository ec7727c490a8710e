// Stand-in for the Minecraft server's org.bukkit.event.player.PlayerBedEnterEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBedEnterEvent extends PlayerEvent {
	public PlayerBedEnterEvent(Player player){
		super(player);
	}
}
