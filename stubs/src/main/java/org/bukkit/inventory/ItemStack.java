// Stand-in for the Minecraft server's org.bukkit.inventory.ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type, int amount){
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability){
		this.type = type;
		this.amount = amount;
		this.durability = durability;
		this.meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public Material getType(){ return type; }
	public int getAmount(){ return amount; }
	public short getDurability(){ return durability; }

	/** A copy: changes count once it is set back. */
	public ItemMeta getItemMeta(){
		// Never null here, where the API gives null for AIR.
		return meta.clone();
	}

	public void setItemMeta(ItemMeta meta){
		this.meta = meta.clone();
	}

	@Override
	public String toString(){
		return meta.getDisplayName() != null ? meta.getDisplayName() : type.name();
	}
}
