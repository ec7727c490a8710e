// Stand-in for the Minecraft server's org.bukkit.DyeColor: the colours the plug-in uses, with their data values.
package org.bukkit;

public enum DyeColor {
	WHITE(0), LIGHT_BLUE(3), LIME(5), PURPLE(10);

	private final byte data;

	DyeColor(int data){
		this.data = (byte) data;
	}

	public byte getData(){
		return data;
	}
}
