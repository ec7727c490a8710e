// Stand-in for the Minecraft server's org.bukkit.inventory.PlayerInventory: slot 0 is the one held in hand.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	private ItemStack helmet;

	public PlayerInventory(String name){
		super(36, name);
	}

	public void addItem(ItemStack... add){
		for(ItemStack item : add){
			for(int i = 0; i < getSize(); i++){
				if(getItem(i) == null){
					setItem(i, item);
					break;
				}
			}
		}
	}

	public ItemStack getHelmet(){
		return helmet;
	}

	public void setHelmet(ItemStack helmet){
		this.helmet = helmet;
	}
}
