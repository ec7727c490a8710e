// Stand-in for the Minecraft server's org.bukkit.permissions.Permission: a named permission node.
package org.bukkit.permissions;

public class Permission {
	private final String name;

	public Permission(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}
}
