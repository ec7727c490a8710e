// Stand-in for the Minecraft server's org.bukkit.craftbukkit.v1_10_R1.entity.CraftEntity: entities the console summons into a world.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Monster;
import org.bukkit.entity.TNTPrimed;

public abstract class CraftEntity implements Entity {
	private Location location;

	static class CraftItem extends CraftEntity implements Item {}
	static class CraftTNTPrimed extends CraftEntity implements TNTPrimed {}
	static class CraftCow extends CraftEntity implements Animals {}
	static class CraftZombie extends CraftEntity implements Monster {}
	static class CraftArrow extends CraftEntity implements Arrow {}
	static class CraftBoat extends CraftEntity implements Boat {}

	/** Puts a new entity of that kind (item, tnt, cow, zombie, arrow, boat) at the world's spawn. */
	public static Entity summon(World world, String kind){
		CraftEntity e = switch(kind){
			case "item" -> new CraftItem();
			case "tnt" -> new CraftTNTPrimed();
			case "cow" -> new CraftCow();
			case "zombie" -> new CraftZombie();
			case "arrow" -> new CraftArrow();
			case "boat" -> new CraftBoat();
			default -> throw new IllegalArgumentException("no such entity: "+kind);
		};
		e.location = world.getSpawnLocation();
		world.getSummoned().add(e);
		return e;
	}

	public Location getLocation(){
		return location.clone();
	}

	public World getWorld(){
		return location.getWorld();
	}

	/**
	 * Unlike the server, which marks the entity dead and drops it later, this stub takes it out of
	 * the world's list at once.
	 */
	public void remove(){
		getWorld().getSummoned().remove(this);
	}
}
