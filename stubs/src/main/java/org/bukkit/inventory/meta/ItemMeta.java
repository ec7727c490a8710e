// Stand-in for the Minecraft server's org.bukkit.inventory.meta.ItemMeta: display name, lore, enchantments.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore = new ArrayList<String>();
	private Map<Enchantment, Integer> enchants = new HashMap<Enchantment, Integer>();

	public String getDisplayName(){ return displayName; }
	public void setDisplayName(String name){ this.displayName = name; }
	public List<String> getLore(){ return lore; }
	public void setLore(List<String> lore){ this.lore = new ArrayList<String>(lore); }

	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction){
		// The flag and level limits are ignored, and a changed level gives false, where the API
		// gives true.
		return enchants.put(enchantment, level) == null;
	}

	@Override
	public ItemMeta clone(){
		try{
			ItemMeta copy = (ItemMeta) super.clone();
			copy.lore = new ArrayList<String>(lore);
			copy.enchants = new HashMap<Enchantment, Integer>(enchants);
			return copy;
		}catch(CloneNotSupportedException e){
			throw new AssertionError(e);
		}
	}
}
