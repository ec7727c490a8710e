// Stand-in for the Minecraft server's org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer: a view of a player entity; every change goes to the entity.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import java.util.UUID;

import net.minecraft.server.v1_10_R1.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CraftPlayer implements Player {
	private final CraftServer server;
	private final EntityPlayer entity;

	public CraftPlayer(CraftServer server, EntityPlayer entity){
		this.server = server;
		this.entity = entity;
	}

	public EntityPlayer getHandle(){ return entity; }
	public String getName(){ return entity.name; }
	public UUID getUniqueId(){ return entity.uuid; }

	public void sendMessage(String message){
		entity.messages.add(message);
		CraftServer.print(getName(), message);
	}

	/** Ops have every permission, others none. */
	public boolean hasPermission(String name){ return entity.op; }
	public boolean hasPermission(Permission perm){ return hasPermission(perm.getName()); }

	public GameMode getGameMode(){ return entity.gameMode; }
	public void setGameMode(GameMode mode){ entity.gameMode = mode; }
	public Location getLocation(){ return entity.location.clone(); }
	public World getWorld(){ return entity.location.getWorld(); }

	/**
	 * Always true and fires no teleport event, where the server fires PlayerTeleportEvent and
	 * returns false if it is cancelled.
	 */
	public boolean teleport(Location location){
		entity.location = location.clone();
		return true;
	}

	public boolean teleport(Entity target){
		return teleport(target.getLocation());
	}

	/**
	 * Only prints; location, volume and pitch are ignored and nothing is played.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch){
		CraftServer.print(getName(), "sound "+sound);
	}

	public void openInventory(Inventory inventory){
		entity.openInventory = inventory;
		CraftServer.print(getName(), "opens "+inventory);
	}

	public void closeInventory(){
		entity.openInventory = null;
	}

	/** The inventory lives on the server; there is no client to send it to again. */
	public void updateInventory(){
	}

	public boolean performCommand(String command){
		return server.dispatchCommand(this, command);
	}

	/** A line typed into chat: a command when it starts with a slash, else the chat event and, unless cancelled, the broadcast. */
	public void chat(String message){
		if(message.startsWith("/")){
			performCommand(message.substring(1));
			return;
		}
		AsyncPlayerChatEvent e = server.getPluginManager().callEvent(new AsyncPlayerChatEvent(this, message));
		if(e.isCancelled()){
			CraftServer.print(getName(), "chat cancelled");
		}else{
			server.broadcastMessage("<"+getName()+"> "+e.getMessage());
		}
	}

	public void hidePlayer(Player player){ entity.hidden.add(player.getUniqueId()); }
	public void showPlayer(Player player){ entity.hidden.remove(player.getUniqueId()); }
	public boolean canSee(Player player){ return !entity.hidden.contains(player.getUniqueId()); }

	/**
	 * Replaces any effect of the same type and returns true, where the server, without the force
	 * flag, keeps an existing effect and returns false.
	 */
	public boolean addPotionEffect(PotionEffect effect){
		removePotionEffect(effect.getType());
		return entity.effects.add(effect);
	}

	public void removePotionEffect(PotionEffectType type){
		entity.effects.removeIf(e -> e.getType() == type);
	}

	public double getHealth(){ return entity.health; }
	/**
	 * No range check, where the server throws IllegalArgumentException below 0 or above the
	 * maximum health.
	 */
	public void setHealth(double health){ entity.health = health; }
	public double getMaxHealth(){ return entity.maxHealth; }

	public void setMaxHealth(double health){
		entity.maxHealth = health;
		entity.health = Math.min(entity.health, health);
	}

	public int getFoodLevel(){ return entity.foodLevel; }
	public void setFoodLevel(int food){ entity.foodLevel = food; }
	public float getSaturation(){ return entity.saturation; }
	public void setSaturation(float saturation){ entity.saturation = saturation; }
	public boolean getAllowFlight(){ return entity.allowFlight; }
	public void setAllowFlight(boolean flight){ entity.allowFlight = flight; }
	public float getWalkSpeed(){ return entity.walkSpeed; }
	public void setWalkSpeed(float speed){ entity.walkSpeed = speed; }
	public float getFlySpeed(){ return entity.flySpeed; }
	public void setFlySpeed(float speed){ entity.flySpeed = speed; }
	public PlayerInventory getInventory(){ return entity.inventory; }
	public Inventory getEnderChest(){ return entity.enderChest; }
	/**
	 * Always slot 0, where the server uses the selected hotbar slot.
	 */
	public ItemStack getItemInHand(){ return entity.inventory.getItem(0); }
	public void setItemInHand(ItemStack item){ entity.inventory.setItem(0, item); }
	public boolean isDead(){ return entity.dead; }

	public void kickPlayer(String reason){
		sendMessage("kicked: "+reason);
		server.quit(this);
	}

	/** A dead player comes back at the world's spawn with full health and food. */
	public Spigot spigot(){
		return () -> {
			if(entity.dead){
				entity.dead = false;
				entity.health = entity.maxHealth;
				entity.foodLevel = 20;
				entity.location = server.getWorlds().get(0).getSpawnLocation();
				server.getPluginManager().callEvent(new PlayerRespawnEvent(this));
			}
		};
	}

	public void remove(){
		throw new UnsupportedOperationException("a player is not removed from the world, but kicked");
	}

	@Override
	public boolean equals(Object o){
		return o instanceof CraftPlayer && ((CraftPlayer) o).getUniqueId().equals(getUniqueId());
	}

	@Override
	public int hashCode(){
		return getUniqueId().hashCode();
	}
}
