// Stand-in for the Minecraft server's org.bukkit.event.player.PlayerBedLeaveEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBedLeaveEvent extends PlayerEvent {
	public PlayerBedLeaveEvent(Player player){
		super(player);
	}
}
