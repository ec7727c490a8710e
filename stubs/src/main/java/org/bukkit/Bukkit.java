// Stand-in for the Minecraft server's org.bukkit.Bukkit: static access to the one running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static CraftServer server;

	private Bukkit(){
	}

	public static void setServer(CraftServer running){
		// Overwrites any earlier server, so each new CraftServer becomes the current one; Bukkit's
		// setServer throws once a server is already set.
		server = running;
	}

	public static Server getServer(){ return server; }
	public static PluginManager getPluginManager(){ return server.getPluginManager(); }
	public static int broadcastMessage(String message){ return server.broadcastMessage(message); }
	public static Collection<? extends Player> getOnlinePlayers(){ return server.getOnlinePlayers(); }
	public static Player getPlayer(String name){ return server.getPlayer(name); }
	public static World getWorld(String name){ return server.getWorld(name); }
	public static Inventory createInventory(InventoryHolder holder, int size){ return server.createInventory(holder, size, "Chest"); }
	public static Inventory createInventory(InventoryHolder holder, int size, String title){ return server.createInventory(holder, size, title); }

	public static Inventory createInventory(InventoryHolder holder, InventoryType type){
		return server.createInventory(holder, type.getSize(), type.getTitle());
	}
}
