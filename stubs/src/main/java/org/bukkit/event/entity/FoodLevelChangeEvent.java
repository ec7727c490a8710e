// Stand-in for the Minecraft server's org.bukkit.event.entity.FoodLevelChangeEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

/**
 * Carries no food level, unlike the API's event.
 */
public class FoodLevelChangeEvent extends PlayerEvent implements Cancellable {
	public FoodLevelChangeEvent(Player player){
		super(player);
	}
}
