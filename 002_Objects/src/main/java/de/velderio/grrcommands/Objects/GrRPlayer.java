package de.velderio.grrcommands.Objects;

import de.cyrinix.grrcommands.GrRCommands;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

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

	private static final HashMap<String, GrRPlayer> PLAYERS = new HashMap<String, GrRPlayer>();

	private final Player bukkitPlayer;
	private String path;

	public GrRPlayer(Player player) {
		super((CraftServer) Bukkit.getServer(), ((CraftPlayer) player).getHandle());
		PLAYERS.put(player.getName().toLowerCase(), this);
		this.bukkitPlayer = player;
		this.path = "Players." + this.getUniqueId();
	}
	
	public int getPing() {
		return ((CraftPlayer) this.bukkitPlayer).getHandle().ping;
	}
	
	@Override
	public boolean hasPermission(String name) {
		return this.bukkitPlayer.hasPermission(name);
	}
	
	@Override
	public boolean hasPermission(Permission perm) {
		return this.bukkitPlayer.hasPermission(perm);
	}
	
	public void onLeave() {
		if (PLAYERS.containsKey(this.getName().toLowerCase())) {
			PLAYERS.remove(this.getName().toLowerCase());
		}
	}
	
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
		return GrRCommands.players.getBoolean(this.path + ".banned");
	}

	public void setBanned(boolean b) {
		GrRCommands.players.set(this.path + ".banned", b);
	}

	public int getBanTime() {
		return GrRCommands.players.getInt(this.path + ".ban-time");
	}

	public void setBanTime(int i) {
		GrRCommands.players.set(this.path + ".ban-time", i);
	}

	public String getBanGrund() {
		return GrRCommands.players.getString(this.path + ".ban-grund");
	}

	public void setBanGrund(String s) {
		GrRCommands.players.set(this.path + ".ban-grund", s);
	}

	public boolean isMuted() {
		return GrRCommands.players.getBoolean(this.path + ".muted");
	}

	public void setMuted(boolean b) {
		GrRCommands.players.set(this.path + ".muted", b);
	}

	public String getMuteGrund() {
		return GrRCommands.players.getString(this.path + ".mute-grund");
	}

	public void setMuteGrund(String s) {
		GrRCommands.players.set(this.path + ".mute-grund", s);
	}

	public long getMuteTime() {
		return GrRCommands.players.getLong(this.path + ".unmute-date");
	}

	public void setMuteTime(long i) {
		GrRCommands.players.set(this.path + ".unmute-date", i);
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
		return null;
	}

	public Location getRespawnLocation() {
		return null;
	}

	public Location getLastLocation() {
		return null;
	}

	public void setLogoutLocation(Location loc) {
		
	}

	public void setRespawnLocation(Location loc) {
		
	}

	public void setLastLocation(Location loc) {
		
	}

	
	public ItemStack getSkull() {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setOwner(bukkitPlayer.getName());
		skull.setItemMeta(meta);

		return skull;
	}

	public ItemStack getSkull(String displayName, String loreLine) {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setOwner(bukkitPlayer.getName());
		meta.setDisplayName(displayName);

		ArrayList<String> loreList = new ArrayList<>();
		loreList.add(loreLine);
		meta.setLore(loreList);

		skull.setItemMeta(meta);

		return skull;
	}

	public boolean existProfile() {
		if (GrRCommands.players.get(this.path) != null) {
			return true;
		}
		return false;
	}

	public void createProfile() {
		GrRCommands.players.set(this.path + ".name", bukkitPlayer.getName());

		GrRCommands.players.set(this.path + ".banned", false);
		GrRCommands.players.set(this.path + ".unban-date", -1);
		GrRCommands.players.set(this.path + ".ban-grund", "");

		GrRCommands.players.set(this.path + ".muted", false);
		GrRCommands.players.set(this.path + ".unmute-date", null);
		GrRCommands.players.set(this.path + ".mute-grund", "");

		GrRCommands.players.set(this.path + ".logout-location", "");
		GrRCommands.players.set(this.path + ".respawnlocation", "");
	}

	public void deleteProfile() {
		GrRCommands.players.set(this.path, null);
	}

	public void saveProfile() {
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
