// Stand-in for the Minecraft server's net.minecraft.server.v1_10_R1.EntityPlayer: the player entity, which holds all of a player's state.
package net.minecraft.server.v1_10_R1;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class EntityPlayer {
	public int ping;
	public final PlayerConnection playerConnection = new PlayerConnection(this);

	public final String name;
	/** As an offline-mode server makes it, from the name. */
	public final UUID uuid;
	/**
	 * Op status is kept on the entity here, so a player who quits and joins again is no longer op;
	 * the real server keeps operators in its own list.
	 */
	public boolean op;
	public Location location;
	public GameMode gameMode = GameMode.SURVIVAL;
	public double health = 20, maxHealth = 20;
	public int foodLevel = 20;
	public float saturation = 5;
	public boolean allowFlight;
	public float walkSpeed = 0.2f, flySpeed = 0.1f;
	public boolean dead;
	public final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	public final PlayerInventory inventory;
	public final Inventory enderChest;
	public Inventory openInventory;
	/** The players this one cannot see. */
	public final Set<UUID> hidden = new HashSet<UUID>();
	/** Every chat message this player was sent. */
	public final List<String> messages = new ArrayList<String>();

	private final CraftServer server;
	private CraftPlayer bukkitEntity;

	public EntityPlayer(CraftServer server, String name, Location location){
		this.server = server;
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:"+name).getBytes(StandardCharsets.UTF_8));
		this.location = location;
		this.inventory = new PlayerInventory(name);
		this.enderChest = new Inventory(27, "Ender Chest");
	}

	public CraftPlayer getBukkitEntity(){
		if(bukkitEntity == null){
			bukkitEntity = new CraftPlayer(server, this);
		}
		return bukkitEntity;
	}
}
