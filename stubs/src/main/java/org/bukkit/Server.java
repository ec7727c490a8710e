// Stand-in for the Minecraft server's org.bukkit.Server: what the plug-in asks of the server.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public interface Server {
	Collection<? extends Player> getOnlinePlayers();
	Player getPlayer(String name);
	Player getPlayer(UUID uuid);
	List<World> getWorlds();
	Inventory createInventory(InventoryHolder holder, int size, String title);
}
