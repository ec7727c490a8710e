// Stand-in for the Minecraft server's org.bukkit.event.inventory.InventoryType.
package org.bukkit.event.inventory;

public enum InventoryType {
	WORKBENCH(10, "Crafting");

	private final int size;
	private final String title;

	InventoryType(int size, String title){
		this.size = size;
		this.title = title;
	}

	public int getSize(){ return size; }
	public String getTitle(){ return title; }
}
