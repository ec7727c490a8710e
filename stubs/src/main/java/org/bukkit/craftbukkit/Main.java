// Stand-in for the Minecraft server's start: loads plugins/*.jar, then takes one console line after the other until "stop".
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import net.minecraft.server.v1_10_R1.EntityPlayer;

public class Main {

	/**
	 * Ignores its arguments and reads lines from standard input; CraftBukkit's Main instead parses
	 * command-line options and starts the Minecraft server.
	 */
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars){
			server.getPluginManager().loadPlugin(new URLClassLoader(new URL[]{jar.toURI().toURL()}, Main.class.getClassLoader()));
		}
		server.enablePlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")){
			run(server, line.trim());
		}
		server.disablePlugins();
	}

	/** One console line; a line that cannot be done gets a one-line answer. */
	public static void run(CraftServer server, String line){
		try{
			if(!line.isEmpty() && !act(server, line)){
				System.out.println("unknown line: "+line);
			}
		}catch(RuntimeException e){
			System.out.println("cannot do: "+line+" ("+e+")");
		}
	}

	private static boolean act(CraftServer server, String line){
		String[] w = line.split(" ");
		if(line.startsWith("/")){
			server.dispatchCommand(server.getConsoleSender(), line.substring(1));
		}else if(w[0].equals("block") && line.startsWith("block /")){
			server.dispatchCommand(server.getCommandBlock(), line.substring(7));
		}else if(w[0].equals("join") && w.length == 2){
			server.join(w[1]);
		}else if(w[0].equals("quit") && w.length == 2){
			server.quit(player(server, w[1]));
		}else if(w[0].equals("op") && w.length == 2){
			player(server, w[1]).getHandle().op = true;
			System.out.println(w[1]+" is op");
		}else if(line.equals("weather")){
			report(server, "weather", new WeatherChangeEvent());
		}else if(line.equals("decay")){
			report(server, "decay", new LeavesDecayEvent());
		}else if(w[0].equals("summon") && w.length <= 3){
			int count = w.length == 3 ? Integer.parseInt(w[2]) : 1;
			for(int i = 0; i < count; i++){
				CraftEntity.summon(server.getWorlds().get(0), w[1]);
			}
			System.out.println("summoned "+count+" "+w[1]);
		}else if(w[0].equals("look") && w.length == 2){
			System.out.println(look(server, player(server, w[1])));
		}else if(w[0].endsWith(":") && line.length() > w[0].length()){
			player(server, w[0].substring(0, w[0].length() - 1)).chat(line.substring(w[0].length() + 1));
		}else if(w.length >= 2){
			return playerAct(server, player(server, w[0]), w[1], Arrays.copyOfRange(w, 2, w.length), line);
		}else{
			return false;
		}
		return true;
	}

	private static boolean playerAct(CraftServer server, CraftPlayer p, String action, String[] a, String line){
		if(action.equals("move") && a.length == 3){
			Location to = new Location(p.getWorld(), Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(a[2]));
			if(!report(server, "move", new PlayerMoveEvent(p, to))){
				p.teleport(to);
			}
		}else if(action.equals("die") && a.length == 0){
			p.getHandle().dead = true;
			p.getHandle().health = 0;
			System.out.println(p.getName()+" died");
			server.getPluginManager().callEvent(new PlayerDeathEvent(p));
		}else if(action.equals("bed") && a.length == 1 && a[0].equals("enter")){
			server.getPluginManager().callEvent(new PlayerBedEnterEvent(p));
		}else if(action.equals("bed") && a.length == 1 && a[0].equals("leave")){
			server.getPluginManager().callEvent(new PlayerBedLeaveEvent(p));
		}else if(action.equals("sign")){
			String[] lines = Arrays.copyOf(line.substring(line.indexOf(" sign") + 5).trim().split("\\|", -1), 4);
			Arrays.setAll(lines, i -> lines[i] == null ? "" : lines[i]);
			if(!report(server, "sign", new SignChangeEvent(p, lines))){
				System.out.println("sign: "+String.join("|", lines));
			}
		}else if(action.equals("hunger") && a.length == 0){
			if(!report(server, "hunger", new FoodLevelChangeEvent(p))){
				p.setFoodLevel(Math.max(0, p.getHandle().foodLevel - 1));
			}
		}else if(action.equals("click") && a.length == 1){
			click(server, p, Integer.parseInt(a[0]));
		}else if(action.equals("use") && a.length == 0){
			server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getItemInHand()));
		}else{
			return false;
		}
		return true;
	}

	/** A click on a slot of the open inventory; an uncancelled click on an item swaps it with the one in hand. */
	private static void click(CraftServer server, CraftPlayer p, int slot){
		Inventory inv = p.getHandle().openInventory;
		if(inv == null){
			System.out.println(p.getName()+" has no inventory open");
		}else if(!report(server, "click", new InventoryClickEvent(p, inv, slot)) && inv.getItem(slot) != null){
			ItemStack taken = inv.getItem(slot);
			inv.setItem(slot, p.getItemInHand());
			// The taken item lands in inventory slot 0, not on the cursor as after a click in the
			// game.
			p.getInventory().setItem(0, taken);
			System.out.println(p.getName()+" takes "+taken);
		}
	}

	/** Calls the event and prints a line when it was cancelled; answers whether it was. */
	private static boolean report(CraftServer server, String what, Event event){
		boolean cancelled = server.getPluginManager().callEvent(event).isCancelled();
		System.out.println(what+(cancelled ? " cancelled" : " done"));
		return cancelled;
	}

	private static CraftPlayer player(CraftServer server, String name){
		CraftPlayer p = server.getPlayer(name);
		if(p == null){
			throw new IllegalArgumentException("no player "+name+" online");
		}
		return p;
	}

	private static String look(CraftServer server, CraftPlayer p){
		EntityPlayer e = p.getHandle();
		List<String> unseenBy = new ArrayList<String>();
		for(CraftPlayer other : server.getOnlinePlayers()){
			if(!other.canSee(p)){
				unseenBy.add(other.getName());
			}
		}
		return p.getName()+": "+e.location+", "+e.gameMode+", health "+e.health+"/"+e.maxHealth+", food "+e.foodLevel
			+", saturation "+e.saturation+", flight "+e.allowFlight+", walk "+e.walkSpeed+", fly "+e.flySpeed
			+", effects "+e.effects+", "+(e.dead ? "dead" : "alive")+", hand "+p.getItemInHand()
			+", helmet "+e.inventory.getHelmet()+", unseen by "+unseenBy+", open "+e.openInventory;
	}
}
