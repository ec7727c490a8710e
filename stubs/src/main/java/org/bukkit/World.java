// Stand-in for the Minecraft server's org.bukkit.World: one flat world whose time does not run on by itself.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class World {
	public static final int GROUND = 64;

	private final String name;
	private long time;
	private final List<Entity> summoned = new ArrayList<Entity>();

	public World(String name){
		this.name = name;
	}

	public String getName(){ return name; }
	public long getTime(){ return time; }

	public void setTime(long time){
		this.time = Math.floorMod(time, 24000L);
	}

	/** The y of the first free block above the flat ground. */
	public int getHighestBlockYAt(Location loc){
		return GROUND;
	}

	public Location getSpawnLocation(){
		return new Location(this, 0.5, GROUND, 0.5);
	}

	/** What the console summoned; removed entities leave the list. */
	public List<Entity> getSummoned(){
		return summoned;
	}

	public List<Entity> getEntities(){
		List<Entity> all = new ArrayList<Entity>();
		for(Player p : Bukkit.getOnlinePlayers()){
			if(p.getWorld() == this){
				all.add(p);
			}
		}
		all.addAll(summoned);
		return all;
	}
}
