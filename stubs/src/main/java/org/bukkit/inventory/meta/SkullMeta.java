// Stand-in for the Minecraft server's org.bukkit.inventory.meta.SkullMeta: whose head it is.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	private String owner;

	public String getOwner(){
		return owner;
	}

	public boolean setOwner(String owner){
		this.owner = owner;
		return true;
	}
}
