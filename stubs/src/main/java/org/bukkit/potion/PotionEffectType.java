// Stand-in for the Minecraft server's org.bukkit.potion.PotionEffectType.
package org.bukkit.potion;

public class PotionEffectType {
	public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY");

	private final String name;

	private PotionEffectType(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}
}
