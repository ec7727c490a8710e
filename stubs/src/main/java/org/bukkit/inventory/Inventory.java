// Stand-in for the Minecraft server's org.bukkit.inventory.Inventory: numbered slots under a title.
package org.bukkit.inventory;

public class Inventory {
	private final String name;
	private final ItemStack[] items;

	public Inventory(int size, String name){
		this.items = new ItemStack[size];
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public int getSize(){
		return items.length;
	}

	public ItemStack getItem(int slot){
		return items[slot];
	}

	public void setItem(int slot, ItemStack item){
		items[slot] = item;
	}

	/** The title and the filled slots, as slot=display name or material. */
	@Override
	public String toString(){
		StringBuilder s = new StringBuilder(name+":");
		for(int i = 0; i < items.length; i++){
			if(items[i] != null){
				s.append(" ").append(i).append("=").append(items[i]);
			}
		}
		return s.toString();
	}
}
