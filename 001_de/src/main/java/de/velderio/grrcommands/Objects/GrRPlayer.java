package de.velderio.grrcommands.Objects;

import de.cyrinix.grrcommands.GrRCommands;

import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.server.v1_10_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class GrRPlayer extends CraftPlayer {
	
	private GrRPlayer player = this;
	String path = "Players." + getUniqueId();

	public GrRPlayer(CraftServer server, EntityPlayer entity) {
		super(server, entity);
	}
	
	public int getPing() {
		return player.getHandle().ping;
	}
	
	public boolean isBanned() {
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
		return GrRCommands.players.getLong(path + ".unmute-date");
	}
	public void setMuteTime(long milis) {
		GrRCommands.players.set(path + ".unmute-date", milis);
	}
	
	public Player getVerwarnungen() {
		return player;
	}
	
	public Player setVerwarnungen() {
		return player;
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
		meta.setOwner(player.getName());
		skull.setItemMeta(meta);
		
		return skull;
	}
	
	public ItemStack getSkull(String name, String lore) {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setOwner(player.getName());
		meta.setDisplayName(name);
		ArrayList<String> slist = new ArrayList<String>();
		slist.add(lore);
		meta.setLore(slist);
		skull.setItemMeta(meta);
		
		return skull;
	}
	
	public boolean existProfile() {
		if(GrRCommands.players.get(path) != null)
			return true;
		
		return false;
	}
	
	public void createProfile() {
		GrRCommands.players.set(path + ".name", player.getName());
		GrRCommands.players.set(path + ".banned", false);
		GrRCommands.players.set(path + ".unban-date", -1);
		GrRCommands.players.set(path + ".ban-grund", "");
		
		GrRCommands.players.set(path + ".muted", false);
		GrRCommands.players.set(path + ".unmute-date", null);
		GrRCommands.players.set(path + ".mute-grund", "");
		
		GrRCommands.players.set(path + ".logout-location", "");
		GrRCommands.players.set(path + ".respawnlocation", "");
	}
	
	public void deleteProfile() {
		GrRCommands.players.set(path, null);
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
