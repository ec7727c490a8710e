/*
 * Wraps an online player as a CraftPlayer and keeps that player's persistent profile in the shared
 * GrRCommands.players configuration. Each wrapper registers itself in a static map keyed by
 * lowercase name, getPlayer serves lookups from that map, and onLeave removes the entry. Every
 * profile key sits under "Players.<uuid>", and the getters and setters work only on the in-memory
 * configuration. Nothing reaches disk until saveProfile writes the file and reloads it.
 */
package de.velderio.grrcommands.Objects;

import de.cyrinix.grrcommands.GrRCommands;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.server.v1_10_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.permissions.Permission;

public class GrRPlayer extends CraftPlayer {
	
	/**
	 * Shared by every wrapper: the constructor fills it, onLeave empties it and getPlayer reads
	 * it. Keys are lowercased names, so "alice" and "Alice" find the same entry.
	 */
	private static final HashMap<String, GrRPlayer> PLAYERS = new HashMap<String, GrRPlayer>();
	
	private final Player bukkitPlayer;
	/**
	 * This initializer runs after super(...) returns, so getUniqueId already works here. The value
	 * is the prefix of every profile key read or written below.
	 */
	String path = "Players." + getUniqueId();

	/**
	 * Registering under the lowercased name replaces any wrapper stored earlier for that name.
	 * Because of this, each new GrRPlayer(player) becomes the one getPlayer returns.
	 */
	public GrRPlayer(CraftServer server, EntityPlayer entity) {
		super(server, entity);
		this.bukkitPlayer = entity.getBukkitEntity();
		PLAYERS.put(bukkitPlayer.getName().toLowerCase(), this);
	}
	
	public GrRPlayer(Player player) {
		// The player must be a CraftPlayer, otherwise the cast throws ClassCastException.
		this((CraftServer) Bukkit.getServer(), ((CraftPlayer) player).getHandle());
	}
	
	public int getPing() {
		return getHandle().ping;
	}
	
	@Override
	public boolean hasPermission(String name) {
		// Both permission overloads ask the entity's own Bukkit player, not this wrapper.
		return this.bukkitPlayer.hasPermission(name);
	}
	
	@Override
	public boolean hasPermission(Permission perm) {
		return this.bukkitPlayer.hasPermission(perm);
	}
	
	public void onLeave() {
		// Removal uses the same lowercased key as the constructor. A name that is not registered
		// is simply ignored.
		if (PLAYERS.containsKey(this.getName().toLowerCase())) {
			PLAYERS.remove(this.getName().toLowerCase());
		}
	}
	
	/**
	 * The lookup ignores case. On a miss, an online player found through Bukkit is wrapped, which
	 * also registers it. An offline or unknown name returns null, as for "Nobody" in HelpersTest.
	 */
	public static GrRPlayer getPlayer(String p) {
		if (PLAYERS.containsKey(p.toLowerCase())) {
			return PLAYERS.get(p.toLowerCase());
		} else {
			Player bukkitPlayer = Bukkit.getPlayer(p);
			
			if (bukkitPlayer != null) {
				return new GrRPlayer(bukkitPlayer);
			} else {
				return null;
			}
		}
	}
	
	public boolean isBanned() {
		// A key that is not set reads as false, 0 or null, following the Bukkit configuration
		// defaults.
		return GrRCommands.players.getBoolean(path + ".banned");
	}
	public void setBanned(boolean banned) {
		GrRCommands.players.set(path + ".banned", banned);
	}
	
	public int getBanTime() {
		return GrRCommands.players.getInt(path + ".ban-time");
	}
	public void setBanTime(int seconds) {
		GrRCommands.players.set(path + ".ban-time", seconds);
	}
	
	public String getBanGrund() {
		return GrRCommands.players.getString(path + ".ban-grund");
	}
	public void setBanGrund(String grund) {
		GrRCommands.players.set(path + ".ban-grund", grund);
	}
	
	public boolean isMuted() {
		return GrRCommands.players.getBoolean(path + ".muted");
	}
	public void setMuted(boolean muted) {
		GrRCommands.players.set(path + ".muted", muted);
	}
	
	public String getMuteGrund() {
		return GrRCommands.players.getString(path + ".mute-grund");
	}
	public void setMuteGrund(String grund) {
		GrRCommands.players.set(path + ".mute-grund", grund);
	}
	
	public long getMuteTime() {
		// The value is an absolute time in milliseconds stored under "unmute-date". For example, a
		// two-hour tempmute stores about currentTimeMillis + 7200000, and after createProfile it
		// reads 0.
		return GrRCommands.players.getLong(path + ".unmute-date");
	}
	public void setMuteTime(long milis) {
		GrRCommands.players.set(path + ".unmute-date", milis);
	}
	
	public Player getVerwarnungen() {
		return this;
	}
	
	public Player setVerwarnungen() {
		return this;
	}
	
	public String getPath() {
		return path;
	}
	
	public Location getLogoutLocation() {
		return getProfileLocation(".logout-location");
	}
	
	public Location getRespawnLocation() {
		return getProfileLocation(".respawnlocation");
	}

	public Location getLastLocation() {
		return getProfileLocation(".last-location");
	}
	
	public void setLogoutLocation(Location loc) {
		setProfileLocation(".logout-location", loc);
	}
	
	public void setRespawnLocation(Location loc) {
		setProfileLocation(".respawnlocation", loc);
	}
	
	public void setLastLocation(Location loc) {
		setProfileLocation(".last-location", loc);
	}
	
	/**
	 * Returns null when the key has no World sub-key. For example, after createProfile the key
	 * holds "", so ".logout-location.World" is null.
	 */
	private Location getProfileLocation(String key) {
		if(GrRCommands.players.getString(path + key + ".World") == null)
			return null;
		
		Location loc = new Location(Bukkit.getWorld(GrRCommands.players.getString(path + key + ".World")), GrRCommands.players.getDouble(path + key + ".X"), GrRCommands.players.getDouble(path + key + ".Y"), GrRCommands.players.getDouble(path + key + ".Z"));
		// Yaw and pitch are saved as numbers and narrowed back to float when read.
		loc.setYaw((float) GrRCommands.players.getDouble(path + key + ".Yaw"));
		loc.setPitch((float) GrRCommands.players.getDouble(path + key + ".Pitch"));
		return loc;
	}
	
	/**
	 * The location must have a world, because its name is stored as ".World". Together with X, Y,
	 * Z, yaw and pitch this writes six sub-keys.
	 */
	private void setProfileLocation(String key, Location loc) {
		GrRCommands.players.set(path + key + ".X", loc.getX());
		GrRCommands.players.set(path + key + ".Y", loc.getY());
		GrRCommands.players.set(path + key + ".Z", loc.getZ());
		GrRCommands.players.set(path + key + ".Yaw", loc.getYaw());
		GrRCommands.players.set(path + key + ".Pitch", loc.getPitch());
		GrRCommands.players.set(path + key + ".World", loc.getWorld().getName());
	}
	
	public ItemStack getSkull() {
		// Damage value 3 selects the player-head variant, so the item meta can be cast to
		// SkullMeta.
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setOwner(getName());
		skull.setItemMeta(meta);
		
		return skull;
	}
	
	public ItemStack getSkull(String name, String lore) {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		// The owner is always this player. The name parameter only sets the display name, and the
		// lore is a single line.
		meta.setOwner(getName());
		meta.setDisplayName(name);
		ArrayList<String> slist = new ArrayList<String>();
		slist.add(lore);
		meta.setLore(slist);
		skull.setItemMeta(meta);
		
		return skull;
	}
	
	public boolean existProfile() {
		// Any value stored at the profile path counts as a profile, even one that is partly
		// filled.
		if(GrRCommands.players.get(path) != null)
			return true;
		
		return false;
	}
	
	/**
	 * Overwrites existing values with defaults. Setting "unmute-date" to null removes that key,
	 * and the empty location strings make the location getters return null.
	 */
	public void createProfile() {
		GrRCommands.players.set(path + ".name", getName());
		GrRCommands.players.set(path + ".banned", false);
		GrRCommands.players.set(path + ".ban-time", -1);
		GrRCommands.players.set(path + ".ban-grund", "");
		
		GrRCommands.players.set(path + ".muted", false);
		GrRCommands.players.set(path + ".unmute-date", null);
		GrRCommands.players.set(path + ".mute-grund", "");
		
		GrRCommands.players.set(path + ".logout-location", "");
		GrRCommands.players.set(path + ".respawnlocation", "");
	}
	
	public void deleteProfile() {
		// Setting the whole path to null removes the profile subtree, so existProfile then returns
		// false.
		GrRCommands.players.set(path, null);
	}
	
	public void saveProfile() {
		// Write errors are only printed. The reload still runs and replaces the in-memory data
		// with the file's contents.
		try {
			GrRCommands.players.save(GrRCommands.playersFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			GrRCommands.players.load(GrRCommands.playersFile);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}

}
