// Stand-in for the Minecraft server's org.bukkit.craftbukkit.v1_10_R1.CraftServer: players, the one world, plug-ins, commands and what is sent to whom.
package org.bukkit.craftbukkit.v1_10_R1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.v1_10_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer implements Server {
	/** A sender that is not a player: it has every permission, and what it is sent is printed and kept. */
	public static class Sender implements CommandSender {
		private final String name;
		public final List<String> messages = new ArrayList<String>();

		Sender(String name){
			this.name = name;
		}

		public String getName(){ return name; }
		public boolean hasPermission(String permission){ return true; }

		public void sendMessage(String message){
			messages.add(message);
			print(name, message);
		}
	}

	private static class ConsoleSender extends Sender implements ConsoleCommandSender {
		ConsoleSender(){
			super("CONSOLE");
		}
	}

	private final PluginManager pluginManager = new PluginManager();
	private final List<World> worlds = List.of(new World("world"));
	private final Map<String, CraftPlayer> online = new LinkedHashMap<String, CraftPlayer>();
	private final Sender console = new ConsoleSender();
	private final Sender commandBlock = new Sender("CommandBlock");

	public CraftServer(){
		Bukkit.setServer(this);
	}

	public static void print(String to, String message){
		System.out.println("["+to+"] "+message);
	}

	public PluginManager getPluginManager(){ return pluginManager; }
	public Sender getConsoleSender(){ return console; }
	public Sender getCommandBlock(){ return commandBlock; }
	public List<World> getWorlds(){ return worlds; }

	public World getWorld(String name){
		for(World w : worlds){
			if(w.getName().equals(name)){
				return w;
			}
		}
		return null;
	}

	/** A copy, so that players may leave while it is walked through. */
	public Collection<CraftPlayer> getOnlinePlayers(){
		return new ArrayList<CraftPlayer>(online.values());
	}

	public CraftPlayer getPlayer(String name){
		// Matches only the exact name, ignoring case; Bukkit's getPlayer also finds an online
		// player whose name starts with the given text.
		return online.get(name.toLowerCase());
	}

	public CraftPlayer getPlayer(UUID uuid){
		for(CraftPlayer p : online.values()){
			if(p.getUniqueId().equals(uuid)){
				return p;
			}
		}
		return null;
	}

	public Inventory createInventory(InventoryHolder holder, int size, String title){
		// The holder is dropped, unlike in Bukkit, whose inventory reports it through getHolder.
		return new Inventory(size, title);
	}

	public int broadcastMessage(String message){
		for(Player p : getOnlinePlayers()){
			p.sendMessage(message);
		}
		console.sendMessage(message);
		return online.size();
	}

	public void enablePlugins(){
		for(JavaPlugin plugin : pluginManager.getPlugins()){
			plugin.onEnable();
		}
	}

	public void disablePlugins(){
		for(JavaPlugin plugin : pluginManager.getPlugins()){
			plugin.onDisable();
		}
	}

	/** Runs a command line (without its slash) for the sender, through the plug-in whose plugin.yml names the command. */
	public boolean dispatchCommand(CommandSender sender, String line){
		String[] parts = line.split(" ");
		String label = parts[0].toLowerCase();
		for(JavaPlugin plugin : pluginManager.getPlugins()){
			if(plugin.getDescription().getCommands().containsKey(label)){
				try{
					// Aliases and the command's plugin.yml permission are not checked, and a false
					// result prints no usage text; Bukkit's PluginCommand does all three.
					plugin.onCommand(sender, new Command(label), parts[0], Arrays.copyOfRange(parts, 1, parts.length));
				}catch(RuntimeException e){
					sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
					e.printStackTrace(System.out);
				}
				return true;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	public CraftPlayer join(String name){
		CraftPlayer p = new EntityPlayer(this, name, worlds.get(0).getSpawnLocation()).getBukkitEntity();
		online.put(name.toLowerCase(), p);
		String message = pluginManager.callEvent(new PlayerJoinEvent(p, "§e"+name+" joined the game")).getJoinMessage();
		if(message != null){
			broadcastMessage(message);
		}
		return p;
	}

	public void quit(CraftPlayer p){
		String message = pluginManager.callEvent(new PlayerQuitEvent(p, "§e"+p.getName()+" left the game")).getQuitMessage();
		online.remove(p.getName().toLowerCase());
		if(message != null){
			broadcastMessage(message);
		}
	}
}
