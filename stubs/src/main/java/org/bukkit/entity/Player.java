// Stand-in for the Minecraft server's org.bukkit.entity.Player: the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import java.util.UUID;

public interface Player extends Entity, CommandSender {
	UUID getUniqueId();
	boolean hasPermission(Permission perm);
	GameMode getGameMode();
	void setGameMode(GameMode mode);
	boolean teleport(Location location);
	boolean teleport(Entity target);
	void playSound(Location location, Sound sound, float volume, float pitch);
	void openInventory(Inventory inventory);
	void closeInventory();
	void updateInventory();
	boolean performCommand(String command);
	void chat(String message);
	void hidePlayer(Player player);
	void showPlayer(Player player);
	boolean canSee(Player player);
	boolean addPotionEffect(PotionEffect effect);
	void removePotionEffect(PotionEffectType type);
	double getHealth();
	void setHealth(double health);
	double getMaxHealth();
	void setMaxHealth(double health);
	void setFoodLevel(int food);
	void setSaturation(float saturation);
	boolean getAllowFlight();
	void setAllowFlight(boolean flight);
	float getWalkSpeed();
	void setWalkSpeed(float speed);
	float getFlySpeed();
	void setFlySpeed(float speed);
	PlayerInventory getInventory();
	Inventory getEnderChest();
	ItemStack getItemInHand();
	void setItemInHand(ItemStack item);
	void kickPlayer(String reason);
	boolean isDead();
	Spigot spigot();

	/**
	 * An interface here, so CraftPlayer can return a lambda; in the Spigot API it is a class.
	 */
	interface Spigot {
		void respawn();
	}
}
