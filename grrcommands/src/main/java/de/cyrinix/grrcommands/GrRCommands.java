/*
 * Bukkit plugin class that is both the plugin entry point and its own event listener, giving a
 * Minecraft server chat, player-state, teleport, moderation and inventory-menu features. onEnable
 * writes config defaults and then registers this object for events. After that, onCommand
 * dispatches every command by name, and the handlers react to joins, chat, beds, signs, clicks and
 * weather. State is shared through three static player lists (afk, inBed, vanish) and through YAML
 * files that are loaded when the instance is constructed. Menus are linked only by exact titles
 * and item names, which the open methods set and onClick compares.
 */
package de.cyrinix.grrcommands;

import de.velderio.grrcommands.Objects.GrRPlayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.WeatherType;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The server creates one instance, which also serves as the Listener, so the non-static fields
 * below are shared by every handler and command block.
 */
public class GrRCommands extends JavaPlugin implements Listener{
	/**
	 * Prepended by msg to player replies; § is Minecraft's formatting marker, so each § code
	 * colours the text that follows it.
	 */
	public final String prefix = "§6[§bGrR§c-§aClan§6] §3";
	/**
	 * Used by grrBot broadcasts, by the broadcast command and as the value of the %botprefix%
	 * placeholder in cfgString.
	 */
	public final String grrBotPrefix = "§6[§bGrR§3-§bBot§6] §a";
	/**
	 * Built during construction from the plugin description; the authors list's toString gives
	 * text like "[a, b]", and substring(1, length-1) strips the brackets to leave "a, b", so an
	 * empty list "[]" becomes "".
	 */
	public final String info = "§3GrRCommands §3v§c"+this.getDescription().getVersion()+" §3vom §b§aGrR§c-§aClan§6\n§3Programmierer: §6"+getDescription().getAuthors().toString().substring(1, getDescription().getAuthors().toString().length()-1)+"\n§3Website: §6"+getDescription().getWebsite();
	public String noPerm = "§cDu hast keine Berechtigungen um diese Aktion auszuführen!";
	public String playerNull = "§cDer angegebene Spieler existiert entweder nicht oder ist nicht online!";
	/**
	 * Unlike playerNull and noPerm, this text already carries the branding, so callers send it
	 * without adding prefix.
	 */
	public String cmdsend = "§6[§bGrR§c-§aClan§6] §3§cDiesen Befehl dürfen/können nur Spieler nutzen";
	
	/**
	 * onMove cancels movement for players in this list; the afk command toggles membership.
	 */
	public static ArrayList<Player> afk = new ArrayList<Player>();
	/**
	 * Feeds only the counter in the bed messages: onBedEnter adds the player, onBedLeave removes
	 * them.
	 */
	public static ArrayList<Player> inBed = new ArrayList<Player>();
	/**
	 * Filled by the vanish command; onJoin hides every listed player from each newcomer, so the
	 * hidden state also covers players who join later.
	 */
	public static ArrayList<Player> vanish = new ArrayList<Player>();
	
	/**
	 * Each file/configuration pair is loaded during field initialisation, before onEnable;
	 * commands then change the in-memory configuration and persist it with save followed by load.
	 */
	File warpFile = new File("plugins//GrRCommands//warps.yml");
	YamlConfiguration warps = YamlConfiguration.loadConfiguration(warpFile);
	File homeFile = new File("plugins//GrRCommands//homes.yml");
	YamlConfiguration homes = YamlConfiguration.loadConfiguration(homeFile);
	/**
	 * Holds the spawn under "Daten.Spawn", written by setspawn and read by the spawn command and
	 * onJoin.
	 */
	File file = new File("plugins//GrRCommands//data.yml");
	YamlConfiguration data = YamlConfiguration.loadConfiguration(file);
	/**
	 * Static, so it belongs to the class and is reachable without a plugin reference.
	 */
	public static File playersFile = new File("plugins//GrRCommands//players.yml");
	public static YamlConfiguration players = YamlConfiguration.loadConfiguration(playersFile);
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		Player p = e.getEntity();
		// The respawn is forced straight from the death event, so the player skips waiting on the
		// death screen; both the auto-respawn switch (default true) and isDead must hold.
		if(getConfig().getBoolean("Config.settings.auto-respawn")){
			if(p.isDead()){
				p.spigot().respawn();
			}
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) e.getPlayer()).getHandle());
		// cfgString fills the configured leave text (whose default uses %botprefix% and %player%),
		// which replaces the server's own quit message; p.onLeave is called afterwards.
		e.setQuitMessage(cfgString("Config.messages.leave", p));
		p.onLeave();
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e){
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) e.getPlayer()).getHandle());
		e.setJoinMessage(cfgString("Config.messages.join", p));
		// Hides each vanished player from the joiner, because the hidePlayer calls in the vanish
		// command only reached players who were online at that moment.
		for(Player v : vanish){
			p.hidePlayer(v);
		}
		// createProfile and saveProfile run only when existProfile reports none, so a returning
		// player's stored profile is not replaced here.
		if(!p.existProfile()){
			p.createProfile();
			p.saveProfile();
		}
		// Teleporting on join needs both join_on_spawn (default false) and a spawn saved by
		// setspawn; the null check keeps loadCoords from reading absent keys.
		if(getConfig().getBoolean("Config.settings.join_on_spawn")){
			if(data.get("Daten.Spawn") != null){
				p.teleport(loadCoords(data, "Daten.Spawn", p));
			}
		}
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) e.getPlayer()).getHandle());
		// Cancelling the move keeps a listed player in place, and the reminder is sent on every
		// attempted move until /afk is used again.
		if(afk.contains(p)){
			msg(p, "§4Du bist noch im afk-Modus!");
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onLeaveDecay(LeavesDecayEvent e){
		// Decay is cancelled when leave-decay is false, which is the default written by
		// loadConfig, so leaves stay by default.
		if(getConfig().getBoolean("Config.settings.leave-decay") == false){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onBedEnter(PlayerBedEnterEvent e){
		GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) e.getPlayer()).getHandle());
		// The denominator is every online player, not a required share; e.g. with 5 online and
		// this the second sleeper, the broadcast reads 2/5.
		int minBedPlayers = getServer().getOnlinePlayers().size();
		inBed.add(p);
		grrBot("§d"+p.getName()+"§a hat sich ins Bett gelegt (§6"+inBed.size()+"§3/§6"+minBedPlayers+"§a)");
	}
	
	@EventHandler
	public void onBedLeave(PlayerBedLeaveEvent e){
		GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) e.getPlayer()).getHandle());
		int minBedPlayers = getServer().getOnlinePlayers().size();
		// The player is removed before the size is read, so the count already excludes the one
		// getting up.
		inBed.remove(p);
		// Time 0 is where the day clock lands after a night is skipped by sleeping, so that
		// wake-up is not announced; only getting up early produces the message.
		if(p.getWorld().getTime() != 0){
			grrBot("§d"+p.getName()+"§a hat das Bett verlassen (§6"+inBed.size()+"§3/§6"+minBedPlayers+"§a)");
		}
	}
	
	/**
	 * HIGHEST priority runs this after lower-priority chat handlers, so its cancel and text
	 * rewrite are applied late.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onChat(AsyncPlayerChatEvent e){
		GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) e.getPlayer()).getHandle());
		String msg = e.getMessage();
		// A mute time of 0 means a mute without end; a past timestamp ends the mute here, saves
		// the profile and lets the message through; otherwise the remaining milliseconds are shown
		// through zeitUmrechnenZuruck and the message is cancelled.
		if(p.isMuted()){
			if(p.getMuteTime() == 0){
				msg(p, "§cDu darfst nicht schreiben!\nGrund: §6"+p.getMuteGrund());
				e.setCancelled(true);
			}else if(p.getMuteTime() < System.currentTimeMillis()){
				p.setMuteTime(0);
				p.setMuted(false);
				p.saveProfile();
			}else{
				msg(p, "§cDu darfst nicht schreiben!\nGrund: §6"+p.getMuteGrund()+"\n§cDauer: "+zeitUmrechnenZuruck((p.getMuteTime()-System.currentTimeMillis())));
				e.setCancelled(true);
			}
		}
		// Formatting is applied to the original text even if the event was cancelled above; with
		// the permission "&ahi" becomes "§ahi".
		if(p.hasPermission("grrcommands.chat.useFormattings")){
			e.setMessage(useFormattings(msg));
		}
		// Every apostrophe is stripped from every message after formatting, regardless of
		// permissions; "it's" becomes "its".
		e.setMessage(e.getMessage().replace("'", ""));
	}
	
	@EventHandler
	public void onSignPlace(SignChangeEvent e){
		GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) e.getPlayer()).getHandle());
		// All four lines are formatted before the header test, so a header written with & codes is
		// compared after conversion.
		if(p.hasPermission("grrcommands.sign.useformattings")){
			for(int i = 0; i < 4; i++){
				e.setLine(i, useFormattings(e.getLine(i)));
			}
		}
		// Command-sign layout: lines "[GrRCommands]", "befehl", "spawn", "" end up as the branded
		// header, "§7Befehl", "", "spawn", so the text typed on the third line moves to the
		// fourth.
		if(e.getLine(0).equalsIgnoreCase("[GrRCommands]")){
			if(e.getLine(1).equalsIgnoreCase("command") || e.getLine(1).equalsIgnoreCase("befehl")){
				if(p.hasPermission("grrcommands.sign.command.create")){
					String eingabe = e.getLine(2);
					e.setLine(1, "§7Befehl");
					e.setLine(3, eingabe);
					e.setLine(2, "");
				}else{
					e.setCancelled(true);
					msg(p, noPerm);
				}
			}
			// The header is replaced on every sign whose first line is [GrRCommands], whatever its
			// second line says.
			e.setLine(0, "§6[§bGrR§c-§aClan§6]");
		}
	}
	
	@EventHandler
	public void onWeatherChange(WeatherChangeEvent e){
		// lock_weather defaults to true, so by default every weather change is cancelled.
		if(getConfig().getBoolean("Config.settings.lock_weather")){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent e){
		// hunger defaults to true, in which case food levels change normally; only false cancels
		// the change and freezes the food bar.
		if(getConfig().getBoolean("Config.settings.hunger") == false){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) e.getPlayer()).getHandle());
		Action a = e.getAction();
		ItemStack i = e.getItem();
		// Only right clicks count. A nether star opens the menu only when its display name equals
		// the exact name given by the guiitem command; the constant-first equals yields false for
		// a star without a display name.
		if(a == Action.RIGHT_CLICK_AIR || a == Action.RIGHT_CLICK_BLOCK){
			if(e.getMaterial() == Material.NETHER_STAR){
				if("§6[§bGrR§c-§aClan§6] §3GUI".equals(i.getItemMeta().getDisplayName())){
					if(p.hasPermission("grrcommands.gui")){
						openGUI(p);
						p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1f, 1f);
					}else{
						msg(p, noPerm);
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e){
		GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) e.getWhoClicked()).getHandle());
		ItemStack i = e.getCurrentItem();
		Inventory inv = e.getInventory();
		// Menus are recognised by the exact titles set in openGUI, openFunktionen and
		// openSpielmodi. The cancel comes first, so items can't be taken out of the menu, and the
		// null guard then returns for empty slots and unnamed items.
		if(inv.getName().equals("§6[§bGrR§c-§aClan§6] §3GUI §5[BETA]")){
			e.setCancelled(true);
			if(i == null || i.getItemMeta() == null || i.getItemMeta().getDisplayName() == null){
				return;
			}
			if(i.getItemMeta().getDisplayName().equals("§4Verlassen")){
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.ENTITY_ITEM_BREAK, 1f, 1f);
			}
			if(i.getItemMeta().getDisplayName().equals("§6Funktionen")){
				openFunktionen(p);
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1f, 1f);
			}
			if(i.getItemMeta().getDisplayName().equals("§6Einstellungen")){
				
			}
		}
		// Funktionen menu: the back arrow reopens openGUI, and the item names compared here must
		// match those set in openFunktionen.
		if(inv.getName().equals("§6[§bGrR§c-§aClan§6] §3Funktionen")){
			e.setCancelled(true);
			if(i == null || i.getItemMeta() == null || i.getItemMeta().getDisplayName() == null){
				return;
			}
			if(i.getItemMeta().getDisplayName().equals("§4Verlassen")){
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.ENTITY_ITEM_BREAK, 1f, 1f);
			}
			if(i.getItemMeta().getDisplayName().equals("§7Zurück")){
				openGUI(p);
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_SNARE, 1f, 1f);
			}
			if(i.getItemMeta().getDisplayName().equals("§6Spielmodi")){
				openSpielmodi(p);
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1f, 1f);
			}
			if(i.getItemMeta().getDisplayName().equals("§6Aktionen/Eigenschaften")){
				openAktionenFunktionen(p);
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1f, 1f);
			}
		}
		// The mode panes make the clicking player run the gm command with 0 to 3, so gm's own
		// permission check and replies apply; this title test ignores case, unlike the other two.
		if(inv.getName().equalsIgnoreCase("§6[§bGrR§c-§aClan§6] §3Spielmodi")){
			e.setCancelled(true);
			if(i == null || i.getItemMeta() == null || i.getItemMeta().getDisplayName() == null){
				return;
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8§k!§aÜberlebensmodus§8§k!")){
				p.closeInventory();
				p.performCommand("gm 0");
				p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1f, 1f);
			}if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8§k!§bKreativmodus§8§k!")){
				p.closeInventory();
				p.performCommand("gm 1");
				p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1f, 1f);
			}if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8§k!§dAbenteuermodus§8§k!")){
				p.closeInventory();
				p.performCommand("gm 2");
				p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1f, 1f);
			}if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§8§k!§7Zuschauermodus§8§k!")){
				p.closeInventory();
				p.performCommand("gm 3");
				p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1f, 1f);
			}
			if(i.getItemMeta().getDisplayName().equals("§4Verlassen")){
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.ENTITY_ITEM_BREAK, 1f, 1f);
			}
			if(i.getItemMeta().getDisplayName().equals("§7Zurück")){
				openFunktionen(p);
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_SNARE, 1f, 1f);
			}
		}
	}
	
	@Override
	public void onEnable(){
		System.out.println(prefix+"§7Status: §ageladen");
		// loadConfig runs before registerEvents, so handlers reading config keys see the defaults
		// from the first event on.
		loadConfig();
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	@Override
	public void onDisable(){
		System.out.println(prefix+"§7Status: §cdeaktiviert");
	}
	
	/**
	 * Each block compares cmd.getName() with a different name, so at most one block acts per call.
	 * The method always returns true, so the server never prints usage text itself; blocks send
	 * their own hints. Senders are split into Player, ConsoleCommandSender and anything else,
	 * which the messages call a command block.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("g")){
			if(sender instanceof Player){
				// The CraftPlayer cast is covered by the instanceof check above; the GrRPlayer
				// built from the handle is what the permission and reply calls use.
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.g")){
					if(args.length == 0){
						// Only creative switches to survival; every other mode, e.g. adventure or
						// spectator, switches to creative.
						if(p.getGameMode() == GameMode.CREATIVE){
							p.setGameMode(GameMode.SURVIVAL);
							msg(p, "Spielmodus: §6Überleben");
						}else{
							p.setGameMode(GameMode.CREATIVE);
							msg(p, "Spielmodus: §6Kreativ");
						}
					}else{
						msg(p, "/g");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("cc")){
			// publicChatClear broadcasts 100 blank lines to push older chat out of view; console
			// and other non-player senders need no permission.
			if(args.length == 0){
				if(sender instanceof ConsoleCommandSender){
					publicChatClear();
					Bukkit.broadcastMessage(prefix+"Der Chat wurde von der §6Konsole §3geleert!");
				}else if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.cc")){
						publicChatClear();
						Bukkit.broadcastMessage(prefix+"Der Chat wurde von §d"+p.getName()+" §3geleert!");
					}else{
						msg(p, noPerm);
					}
				}else{
					publicChatClear();
					Bukkit.broadcastMessage(prefix+"Der Chat wurde von einem §6Befehlsblock §3geleert!");
				}
			}else{
				sender.sendMessage("§3/cc");
			}
		}
		if(cmd.getName().equalsIgnoreCase("pcc")){
			// With no argument only a player sender is handled; other senders get no reply.
			if(args.length == 0){
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.pcc")){
						playerChatClear(p);
						msg(p, "Du hast deinen Chat geleert!");
					}else{
						msg(p, noPerm);
					}
				}
			}else if(args.length == 1){
				// The target is looked up before the sender type is checked, so an offline name is
				// reported to any sender, with or without permission.
				Player s = getServer().getPlayer(args[0]);
				if(s == null){
					sender.sendMessage(prefix+playerNull);
					return true;
				}
				if(sender instanceof ConsoleCommandSender){
					playerChatClear(s);
					msg(s, "Dein Chat wurde von der §6Konsole §3geleert!");
				}else if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.pcc.others")){
						playerChatClear(s);
						msg(s, "Dein Chat wurde von §d"+p.getName()+" §3geleert!");
						msg(p, "Du hast den Chat von §d"+s.getName()+" §3geleert!");
					}else{
						msg(p, noPerm);
					}
				}else{
					playerChatClear(s);
					msg(s, "Dein Chat wurde von einem §6Befehlsblock §3geleert!");
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("gma")){
			// A null result from stringToGM marks an unknown mode, so gm and gms can be used below
			// without checks; e.g. "1", "creative" and "Kreativ" all select creative.
			if(args.length == 1 && stringToGM(args[0]) != null){
				String sgm = args[0];
				GameMode gm = stringToGM(sgm);
				String gms = stringToGMS(sgm);
				if(sender instanceof ConsoleCommandSender){
					// Console and other non-player senders need no permission; every online player
					// is switched, the sender included when a player.
					for(Player s : getServer().getOnlinePlayers()){
						s.setGameMode(gm);
					}
					Bukkit.broadcastMessage(prefix+"Der Spielmodus aller Spieler wurde von der §6Konsole §3auf §6"+gms+" §3gesetzt!");
				}else if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(!p.hasPermission("grrcommands.gma")){
						msg(p, noPerm);
						return true;
					}
					for(Player s : getServer().getOnlinePlayers()){
						s.setGameMode(gm);
					}
					Bukkit.broadcastMessage(prefix+"Der Spielmodus aller Spieler wurde von §d"+p.getName()+" §3auf §6"+gms+" §3gesetzt!");
				}else{
					for(Player s : getServer().getOnlinePlayers()){
						s.setGameMode(gm);
					}
					Bukkit.broadcastMessage(prefix+"Der Spielmodus aller Spieler wurde von einem \n§6Befehlsblock §3auf §6"+gms+" §3gesetzt!");
				}
			}else{
				sender.sendMessage(prefix+"/gma <0|1|2|3>");
			}
		}
		if(cmd.getName().equalsIgnoreCase("gm")){
			// Argument order is mode first, then target: "/gm 1 <name>".
			if(args.length == 1 && stringToGM(args[0]) != null){
				String gmEingabe = args[0];
				GameMode gm = stringToGM(gmEingabe);
				String gmName = stringToGMS(gmEingabe);
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.gm")){
						p.setGameMode(gm);
						msg(p, "Du hast deinen Spielmodus auf §6"+gmName+" §3gesetzt!");
					}else{
						msg(p, noPerm);
					}
				}else{
					sender.sendMessage(cmdsend);
				}
			}else if(args.length == 2 && stringToGM(args[0]) != null){
				String gmEingabe = args[0];
				GameMode gm = stringToGM(gmEingabe);
				String gmName = stringToGMS(gmEingabe);
				Player s = getServer().getPlayer(args[1]);
				if(s == null){
					sender.sendMessage(prefix+playerNull);
					return true;
				}
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.gm.others")){
						s.setGameMode(gm);
						msg(s, "Dein Spielmodus wurde von §d"+p.getName()+" §3auf §6"+gmName+" §3gesetzt!");
						msg(p, "Du hast den Spielmodus von §d"+s.getName()+" §3auf §6"+gmName+" §3gesetzt!");
					}else{
						msg(p, noPerm);
					}
				}else if(sender instanceof ConsoleCommandSender){
					s.setGameMode(gm);
					msg(s, "Dein Spielmodus wurde von der §6Konsole §3auf §6"+gmName+" §3gesetzt!");
				}else{
					s.setGameMode(gm);
					msg(s, "Dein Spielmodus wurde von einem §6Befehlsblock §3auf §6"+gmName+" §3gesetzt!");
				}
			}else{
				sender.sendMessage(prefix+"/gm <0|1|2|3> [<spieler>]");
			}
		}
		if(cmd.getName().equalsIgnoreCase("broadcast")){
			if(args.length != 0){
				// Words are rejoined with one space each, leaving a trailing space; & codes are
				// converted before the permission test, e.g. "/broadcast &cHi all" sends "§cHi all
				// " after the bot prefix.
				String nachricht = "";
				for(String arg : args){
					nachricht+=arg+" ";
				}
				nachricht = useFormattings(nachricht);
				if(sender.hasPermission("grrcommands.broadcast")){
					Bukkit.broadcastMessage(grrBotPrefix+nachricht);
				}else{
					sender.sendMessage(noPerm);
				}
			}else{
				sender.sendMessage(prefix+"/broadcast <nachricht>");
			}
		}
		if(cmd.getName().equalsIgnoreCase("afk")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.afk")){
					if(args.length == 0){
						// Toggle: a second /afk removes the player, which lifts the movement lock
						// in onMove.
						if(afk.contains(p)){
							afk.remove(p);
							grrBot("§d"+p.getName()+" §aist nun nicht mehr afk!");
						}else{
							afk.add(p);
							grrBot("§d"+p.getName()+" §aist nun afk!");
						}
					}else{
						msg(p, "/afk");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("vanish")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.vanish")){
					if(args.length == 0){
						// Vanishing takes three steps: hidePlayer for each online player, a vanish
						// entry so onJoin hides the player from later joiners, and an invisibility
						// effect; a fake leave message makes others think the player left.
						if(!vanish.contains(p)){
							for(Player s : getServer().getOnlinePlayers()){
								s.hidePlayer(p);
							}
							vanish.add(p);
							// Duration is in ticks: 99999 ticks at 20 per second is about 83
							// minutes, after which the effect ends while the hidePlayer state
							// stays; the two false flags turn off ambient mode and particles.
							PotionEffect ef = new PotionEffect(PotionEffectType.INVISIBILITY, 99999, 1, false, false);
							p.addPotionEffect(ef);
							grrBot("§d"+p.getName()+" §ahat den Server verlassen!");
							msg(p, "Du bist nun für alle Spieler unsichtbar!");
						}else{
							// The same three steps in reverse, announced with a fake join message.
							for(Player s : getServer().getOnlinePlayers()){
								s.showPlayer(p);
							}
							vanish.remove(p);
							p.removePotionEffect(PotionEffectType.INVISIBILITY);
							grrBot("§d"+p.getName()+" §ahat den Server betreten!");
							msg(p, "Du bist nun für alle Spieler sichtbar!");
						}
					}else{
						msg(p, "/vanish");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("maxleben")){
			if(args.length == 1){
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.maxleben")){
						// parseInt throws NumberFormatException for input such as "abc"; above 500
						// and exactly 0 are refused before setMaxHealth.
						int maxleben = Integer.parseInt(args[0]);
						if(maxleben > 500 || maxleben == 0){
							msg(p, "Die maximale Herzenanzahl liegt zwischen §c1 §3und §c500§3!");
							return true;
						}
						p.setMaxHealth(maxleben);
						msg(p, "Du hast deine maximalen Leben auf §c"+maxleben+" §3gesetzt!");
					}else{
						msg(p, noPerm);
					}
				}else{
					sender.sendMessage(cmdsend);
				}
			}else if(args.length == 2){
				// The number is parsed and the target looked up before the sender type is checked;
				// the range test is then repeated inside the sender branches.
				int maxleben = Integer.parseInt(args[0]);
				Player s = getServer().getPlayer(args[1]);
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.maxleben.others")){
						if(maxleben > 500 || maxleben == 0){
							msg(p, "Die maximale Herzenanzahl liegt zwischen §c1 §3und §c500§3!");
							return true;
						}
						if(s != null){
							s.setMaxHealth(maxleben);
							msg(s, "Deine maximalen Leben wurden von §d"+p.getName()+" §3auf §c"+maxleben+" §3gesetzt!");
							msg(p, "Du hast die maximalen Leben von §d"+s.getName()+" §3auf §c"+maxleben+" §3gesetzt!");
						}else{
							msg(p, playerNull);
						}
					}else{
						msg(p, noPerm);
					}
				}else if(sender instanceof ConsoleCommandSender){
					if(maxleben > 500 || maxleben == 0){
						sender.sendMessage("Die maximale Herzenanzahl liegt zwischen §c1 §3und §c500§3!");
						return true;
					}
					if(s != null){
						s.setMaxHealth(maxleben);
						msg(s, "Deine maximalen Leben wurden von der §6Konsole §3auf §c"+maxleben+" §3gesetzt!");
					}
				}else if(s != null){
					s.setMaxHealth(maxleben);
					msg(s, "Deine maximalen Leben wurden von einem §6Befehlsblock §3auf §c"+maxleben+" §3gesetzt!");
				}
			}else{
				sender.sendMessage(prefix+"/maxleben <leben> [<spieler>]");
			}
		}
		if(cmd.getName().equalsIgnoreCase("leben")){
			if(args.length == 1){
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.leben")){
						int leben = Integer.parseInt(args[0]);
						// The upper bound is the player's own maximum health; e.g. with a maximum
						// of 20, "/leben 25" is refused and "/leben 10" sets 10.
						if(leben > p.getMaxHealth() || leben == 0){
							msg(p, "Die Herzenanzahl liegt zwischen §c1 §3und §c"+(int) p.getMaxHealth()+"§3!");
							return true;
						}
						p.setHealth(leben);
						msg(p, "Du hast deine Leben auf §c"+leben+" §3gesetzt!");
					}else{
						msg(p, noPerm);
					}
				}else{
					sender.sendMessage(cmdsend);
				}
			}else if(args.length == 2){
				// Here the bound is the target's maximum health, tested only when the target is
				// online; an offline target gets the playerNull reply instead.
				int leben = Integer.parseInt(args[0]);
				Player s = getServer().getPlayer(args[1]);
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.maxleben.others")){
						if(s != null && leben > s.getMaxHealth()){
							msg(p, "Die Herzenanzahl liegt zwischen §c1 §3und §c"+(int) s.getMaxHealth()+"§3!");
							return true;
						}
						if(s != null){
							s.setHealth(leben);
							msg(s, "Deine Leben wurden von §d"+p.getName()+" §3auf §c"+leben+" §3gesetzt!");
							msg(p, "Du hast die Leben von §d"+s.getName()+" §3auf §c"+leben+" §3gesetzt!");
						}else{
							msg(p, playerNull);
						}
					}else{
						msg(p, noPerm);
					}
				}else if(sender instanceof ConsoleCommandSender){
					if(s != null && leben > s.getMaxHealth()){
						sender.sendMessage(prefix+"Die Herzenanzahl liegt zwischen §c1 §3und §c"+(int) s.getMaxHealth()+"§3!");
						return true;
					}
					if(s != null){
						s.setHealth(leben);
						msg(s, "Deine Leben wurden von der §6Konsole §3auf §c"+leben+" §3gesetzt!");
					}else{
						sender.sendMessage(prefix+playerNull);
					}
				}else{
					if(s != null && leben > s.getMaxHealth()){
						sender.sendMessage(prefix+"Die Herzenanzahl liegt zwischen §c1 §3und §c"+(int) s.getMaxHealth()+"§3!");
						return true;
					}
					if(s != null){
						s.setHealth(leben);
						msg(s, "Deine Leben wurden von einem §6Befehlsblock §3auf §c"+leben+" §3gesetzt!");
					}
				}
			}else{
				sender.sendMessage(prefix+"/leben <leben> [<spieler>]");
			}
		}
		if(cmd.getName().equalsIgnoreCase("setwarp")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.setwarp")){
					if(args.length == 1){
						// Names are lowercased on save and on lookup, so "/setwarp Shop" and
						// "/warp shop" use the same key "warps.shop"; existing warps are never
						// overwritten.
						String warpname = args[0].toLowerCase();
						if(warps.get("warps."+warpname) == null){
							saveCoords(warpFile, warps, p, "warps."+warpname, warpname);
							msg(p, "Der Warp mit dem Namen §6"+warpname+" §3wurde erfolgreich erstellt!");
						}else{
							msg(p, "§cDieser Warp existiert bereits!");
						}
					}else{
						msg(p, "/setwarp <warpname>");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("warp")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.warp")){
					if(args.length == 1){
						String warpname = args[0].toLowerCase();
						if(warps.get("warps."+warpname) != null){
							// loadCoords overwrites the player's current location with the stored
							// coordinates and world, and the result is the teleport target.
							p.teleport(loadCoords(warps, "warps."+warpname, p));
							msg(p, "Du wurdest zu dem Warp mit dem Namen §6"+warpname+" §3teleportiert!");
						}else{
							msg(p, "§cDieser Warp existiert nicht!");
						}
					}else{
						msg(p, "/warp <warpname>");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("delwarp")){
			// Checked on the sender, so the console can delete warps too. Setting the path to null
			// removes the whole warp section, and the save/load pair writes warps.yml and re-reads
			// it so memory matches the file.
			if(sender.hasPermission("grrcommands.delwarp")){
				if(args.length == 1){
					String warpname = args[0].toLowerCase();
					if(warps.get("warps."+warpname) != null){
						warps.set("warps."+warpname, null);
						try{
							warps.save(warpFile);
						}catch(IOException e){
							e.printStackTrace();
						}
						try{
							warps.load(warpFile);
						}catch(IOException | InvalidConfigurationException e){
							e.printStackTrace();
						}
						sender.sendMessage(prefix+"Der Warp mit dem Namen §6"+warpname+" §3wurde erfolgreich gelöscht!");
					}else{
						sender.sendMessage(prefix+"§cDieser Warp existiert nicht!");
					}
				}else{
					sender.sendMessage(prefix+"/delwarp <warpname>");
				}
			}else{
				sender.sendMessage(noPerm);
			}
		}
		if(cmd.getName().equalsIgnoreCase("ping")){
			if(args.length == 0){
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.ping")){
						// Without the permission nothing is sent.
						msg(p, "Dein Ping: §c"+getPing(p));
					}
				}else{
					sender.sendMessage(cmdsend);
				}
			}else if(args.length == 1){
				// Any sender type with ping.others may query others; getPing reads the value from
				// the server-side player handle.
				if(sender.hasPermission("grrcommands.ping.others")){
					Player s = Bukkit.getPlayer(args[0]);
					if(s != null){
						sender.sendMessage(prefix+"§d"+s.getName()+"§3´s Ping: §c"+getPing(s));
					}else{
						sender.sendMessage(prefix+playerNull);
					}
				}
			}else{
				sender.sendMessage(prefix+"/ping [<spieler>]");
			}
		}
		if(cmd.getName().equalsIgnoreCase("grrcommands")){
			if(args.length == 0){
				sender.sendMessage(prefix+info);
			}else if(args.length == 1){
				if(args[0].equalsIgnoreCase("pl")){
					if(sender.hasPermission("grrcommands.pl")){
						sender.sendMessage("§6[§bGrR§c-§aClan§6] §3GrRCommands empfiehlt folgende weiteren Plugins:\n§7- §aPermissionsEx §7(1.23.4)\n§7- §aWorldEdit §7(6.1.2)\n§cAndere Command Plugins sind inkompatibel und nicht zu empfehlen!");
					}
				}else if(args[0].equalsIgnoreCase("rl")){
					// "rl" answers every sender with noPerm, so nothing is reloaded through this
					// command.
					sender.sendMessage(prefix+noPerm);
				}else if(args[0].equalsIgnoreCase("help")){
					if(sender.hasPermission("grrcommands.help")){
						// Lists each command declared in the plugin description with its
						// "description" entry, in the map's iteration order.
						for(String befehl : getDescription().getCommands().keySet()){
							sender.sendMessage("§6/"+befehl+" §7- §3"+getDescription().getCommands().get(befehl).get("description"));
						}
					}
				}else if(args[0].equalsIgnoreCase("info")){
					sender.sendMessage(prefix+info);
				}else{
					sender.sendMessage("/grrcommands <rl|pl|info|help> [<config|nicknames>]");
				}
			}else{
				sender.sendMessage("/grrcommands <rl|pl|info|help> [<config|nicknames>]");
			}
		}
		if(cmd.getName().equalsIgnoreCase("sethome")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.sethome")){
					if(args.length == 1){
						String homename = args[0].toLowerCase();
						// Homes sit under "homes.<player name>.<home>", with the home name
						// lowercased, so each player has a separate namespace and duplicates
						// inside it are refused.
						if(homes.get("homes."+p.getName()+"."+homename) == null){
							saveCoords(homeFile, homes, p, "homes."+p.getName()+"."+homename, homename);
							msg(p, "Dein Home mit dem Namen §6"+homename+" §3wurde erfolgreich gespeichert!");
						}else{
							msg(p, "§cDu hast bereits ein Home mit dem Namen §6"+homename+"§c!");
						}
					}else{
						msg(p, "/sethome <homename>");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("home")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.home")){
					if(args.length == 1){
						String homename = args[0].toLowerCase();
						if(homes.get("homes."+p.getName()+"."+homename) != null){
							p.teleport(loadCoords(homes, "homes."+p.getName()+"."+homename, p));
							msg(p, "Du wurdest zu deinem Home mit dem Namen §6"+homename+" §3teleportiert!");
						}else{
							msg(p, "§cDein Home mit dem Namen §6"+homename+" §cexistiert nicht!");
						}
					}else{
						msg(p, "/home <homename>");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("delhome")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.delhome")){
					if(args.length == 1){
						String homename = args[0].toLowerCase();
						if(homes.get("homes."+p.getName()+"."+homename) != null){
							// Deletion mirrors delwarp: null removes the section, then save and
							// load keep homes.yml and memory in step.
							homes.set("homes."+p.getName()+"."+homename, null);
							try{
								homes.save(homeFile);
							}catch(IOException e){
								e.printStackTrace();
							}
							try{
								homes.load(homeFile);
							}catch(IOException | InvalidConfigurationException e){
								e.printStackTrace();
							}
							msg(p, "Du hast dein Home mit dem Namen §6"+homename+" §3gelöscht");
						}else{
							msg(p, "§cDein Home mit dem Namen §6"+homename+" §cexistiert nicht!");
						}
					}else{
						msg(p, "/delhome <homename>");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("fly")){
			if(args.length == 0){
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.fly")){
						// Flip of the current allow-flight flag; the replies tell the player which
						// way it went.
						if(p.getAllowFlight()){
							p.setAllowFlight(false);
							msg(p, "Du kannst nun nicht mehr fliegen!");
						}else{
							p.setAllowFlight(true);
							msg(p, "Du kannst nun fliegen!");
						}
					}else{
						msg(p, noPerm);
					}
				}else{
					sender.sendMessage(cmdsend);
				}
			}else if(args.length == 1){
				// The target is found before the sender branch; console and command-block senders
				// toggle it without any permission.
				Player s = Bukkit.getPlayer(args[0]);
				if(s == null){
					sender.sendMessage(prefix+playerNull);
					return true;
				}
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.fly.others")){
						if(s.getAllowFlight()){
							s.setAllowFlight(false);
							msg(s, "Du kannst durch §d"+p.getName()+" §3nun nicht mehr fliegen!");
							msg(p, "§d"+s.getName()+" §3kann durch dich nun nicht mehr fliegen!");
						}else{
							s.setAllowFlight(true);
							msg(s, "Du kannst durch §d"+p.getName()+" §3nun fliegen!");
							msg(p, "§d"+s.getName()+" §3kann durch dich nun fliegen!");
						}
					}else{
						msg(p, noPerm);
					}
				}else if(sender instanceof ConsoleCommandSender){
					if(s.getAllowFlight()){
						s.setAllowFlight(false);
						msg(s, "Du kannst durch die §6Konsole §3nun nicht mehr fliegen!");
					}else{
						s.setAllowFlight(true);
						msg(s, "Du kannst durch die §6Konsole §3nun fliegen!");
					}
				}else{
					if(s.getAllowFlight()){
						s.setAllowFlight(false);
						msg(s, "Du kannst durch einen §6Befehlsblock §3nun nicht mehr fliegen!");
					}else{
						s.setAllowFlight(true);
						msg(s, "Du kannst durch einen §6Befehlsblock §3nun fliegen!");
					}
				}
			}else{
				sender.sendMessage(prefix+"/fly [<spieler>]");
			}
		}
		if(cmd.getName().equalsIgnoreCase("inv")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(!p.hasPermission("grrcommands.inv")){
					msg(p, noPerm);
					return true;
				}
				if(args.length == 1){
					Player s = getServer().getPlayer(args[0]);
					if(s != null){
						// The target's own inventory object is opened, so items moved there change
						// the target's inventory.
						p.openInventory(s.getInventory());
					}else{
						msg(p, playerNull);
					}
				}else{
					msg(p, "/inv <spieler>");
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("enderchest")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(!p.hasPermission("grrcommands.enderchest")){
					msg(p, noPerm);
					return true;
				}
				if(args.length == 1){
					Player s = getServer().getPlayer(args[0]);
					if(s != null){
						// Same as inv, but with the target's ender chest.
						p.openInventory(s.getEnderChest());
					}else{
						msg(p, playerNull);
					}
				}else{
					msg(p, "/enderchest <spieler>");
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("heal")){
			if(args.length == 0){
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.heal")){
						// Health is set to the current maximum, which may have been changed by
						// maxleben.
						p.setHealth(p.getMaxHealth());
						msg(p, "Du hast dich geheilt!");
					}else{
						msg(p, noPerm);
					}
				}else{
					sender.sendMessage(cmdsend);
				}
			}else if(args.length == 1){
				Player s = Bukkit.getPlayer(args[0]);
				if(s == null){
					sender.sendMessage(prefix+playerNull);
					return true;
				}
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.heal.others")){
						s.setHealth(s.getMaxHealth());
						msg(s, "Du wurdest von §d"+p.getName()+" §3geheilt!");
						msg(p, "Du hast §d"+s.getName()+" §3geheilt!");
					}else{
						msg(p, noPerm);
					}
				}else if(sender instanceof ConsoleCommandSender){
					s.setHealth(s.getMaxHealth());
					msg(s, "Du wurdest von der §6Konsole §3geheilt!");
				}else{
					s.setHealth(s.getMaxHealth());
					msg(s, "Du wurdest von einem §6Befehlsblock §3geheilt!");
				}
			}else{
				sender.sendMessage(prefix+"/heal [<spieler>]");
			}
		}
		if(cmd.getName().equalsIgnoreCase("feed")){
			if(args.length == 0){
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.feed")){
						// 20 is the full food bar; saturation is set to 3 along with it.
						p.setFoodLevel(20);
						p.setSaturation(3f);
						msg(p, "Du hast dich gesättigt!");
					}else{
						msg(p, noPerm);
					}
				}else{
					sender.sendMessage(cmdsend);
				}
			}else if(args.length == 1){
				Player s = Bukkit.getPlayer(args[0]);
				if(s == null){
					sender.sendMessage(prefix+playerNull);
					return true;
				}
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.feed.others")){
						s.setFoodLevel(20);
						s.setSaturation(3f);
						msg(s, "Du wurdest von §d"+p.getName()+" §3gesättigt!");
						msg(p, "Du hast §d"+s.getName()+" §3gesättigt!");
					}else{
						msg(p, noPerm);
					}
				}else if(sender instanceof ConsoleCommandSender){
					s.setFoodLevel(20);
					s.setSaturation(3f);
					msg(s, "Du wurdest von der §6Konsole §3gesättigt!");
				}else{
					s.setFoodLevel(20);
					s.setSaturation(3f);
					msg(s, "Du wurdest von einem §6Befehlsblock §3gesättigt!");
				}
			}else{
				sender.sendMessage(prefix+"/feed [<spieler>]");
			}
		}
		if(cmd.getName().equalsIgnoreCase("hide")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.hide")){
					if(args.length == 1){
						Player s = getServer().getPlayer(args[0]);
						if(s != null){
							// Works between the sender and one viewer only: canSee picks the
							// direction of the toggle, and the fake leave or join text reaches
							// only that viewer. The vanish list is not touched, so onJoin does not
							// repeat this.
							if(s.canSee(p)){
								s.hidePlayer(p);
								s.sendMessage(grrBotPrefix+"§d"+p.getName()+" §ahat den Server verlassen!");
								msg(p, "Du bist nun für §d"+s.getName()+"§3 unsichtbar!");
							}else{
								s.showPlayer(p);
								s.sendMessage(grrBotPrefix+"§d"+p.getName()+" §ahat den Server betreten!");
								msg(p, "Du bist nun für §d"+s.getName()+"§3 sichtbar!");
							}
						}else{
							msg(p, playerNull);
						}
					}else if(args.length == 2){
						Player s = getServer().getPlayer(args[0]);
						if(s != null){
							// With two arguments only "reset" acts, making the sender visible to
							// that viewer if hidden; any other word, or an offline viewer, gets no
							// reply.
							if(args[1].equalsIgnoreCase("reset")){
								if(!s.canSee(p)){
									s.showPlayer(p);
									s.sendMessage(grrBotPrefix+"§d"+p.getName()+" §ahat den Server betreten!");
									msg(p, "Du bist nun für §d"+s.getName()+"§3 sichtbar!");
								}else{
									msg(p, "Du bist bereits für §d"+s.getName()+"§3 sichtbar!");
								}
							}
						}
					}else{
						msg(p, "/hide [<spieler>] [<reset>]");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("setspawn")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.setspawn")){
					if(args.length == 0){
						// saveCoords stores the spawn in data.yml under "Daten.Spawn" with the
						// label "Spawn"; spawn and onJoin read it back.
						saveCoords(file, data, p, "Daten.Spawn", "Spawn");
						msg(p, "Du hast den §6Spawn §3gesetzt!");
					}else{
						msg(p, "/setspawn");
					}
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("spawn")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.spawn")){
					if(args.length == 0){
						if(data.get("Daten.Spawn") != null){
							p.teleport(loadCoords(data, "Daten.Spawn", p));
							msg(p, "Du hast dich zum §6Spawn §3teleportiert!");
						}else{
							msg(p, "§cDer Spawn wurde noch nicht gesetzt!\n§3/setspawn");
						}
					}else{
						msg(p, "/spawn");
					}
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("skull")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.skull")){
					if(args.length == 0){
						// The head's owner is the sender's name, or with an argument any given
						// name, online or not.
						p.getInventory().addItem(getCustomSkull(p.getName()));
						msg(p, "Du hast deinen Kopf erhalten!");
					}else if(args.length == 1){
						String name = args[0];
						p.getInventory().addItem(getCustomSkull(name));
						msg(p, "Du hast den Kopf von §d"+name+"§3 erhalten!");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("sudo")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.sudo")){
					if(args.length >= 2){
						Player s = Bukkit.getPlayer(args[0]);
						if(s != null){
							String eingabe = "";
							// The line is rebuilt with single spaces, and the first argument plus
							// one space is cut off; e.g. "x1", "/spawn" give "x1 /spawn ", then
							// "/spawn ", which runs as "spawn ". Text without a leading slash is
							// sent as chat from the target.
							for(int i = 0; i < args.length; i++){
								eingabe+=args[i]+" ";
							}
							eingabe = eingabe.substring(args[0].length() + 1, eingabe.length());
							if(eingabe.startsWith("/")){
								s.performCommand(eingabe.substring(1));
								msg(p, "§d"+s.getName()+" §3hat den Befehl erfolgreich ausgeführt!");
							}else{
								s.chat(eingabe);
								msg(p, "§d"+s.getName()+" §3hat den Text erfolgreich abgeschickt!");
							}
						}else{
							msg(p, playerNull);
						}
					}else{
						msg(p, "/sudo <spieler> <befehl|text>");
					}
				}else{
					msg(p, noPerm);
				}
			}else if(sender instanceof ConsoleCommandSender){
				// The console path does the same as the player path, with no permission check and
				// no confirmation.
				if(args.length >= 2){
					Player s = Bukkit.getPlayer(args[0]);
					if(s != null){
						String eingabe = "";
						for(int i = 0; i < args.length; i++){
							eingabe+=args[i]+" ";
						}
						eingabe = eingabe.substring(args[0].length() + 1, eingabe.length());
						if(eingabe.startsWith("/")){
							s.performCommand(eingabe.substring(1));
						}else{
							s.chat(eingabe);
						}
					}else{
						sender.sendMessage(playerNull);
					}
				}else{
					sender.sendMessage("/sudo <spieler> <befehl|text>");
				}
			}else{
				if(args.length >= 2){
					Player s = Bukkit.getPlayer(args[0]);
					if(s != null){
						String eingabe = "";
						for(int i = 0; i < args.length; i++){
							eingabe+=args[i]+" ";
						}
						eingabe = eingabe.substring(args[0].length() + 1, eingabe.length());
						if(eingabe.startsWith("/")){
							s.performCommand(eingabe.substring(1));
						}else{
							s.chat(eingabe);
						}
					}else{
						sender.sendMessage(playerNull);
					}
				}else{
					sender.sendMessage("/sudo <spieler> <befehl|text>");
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("tpa")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.tpa")){
					if(args.length == 0){
						// Every online player whose name differs from the sender's is moved to the
						// sender's position.
						for(Player all : Bukkit.getOnlinePlayers()){
							if(all.getName() != p.getName()){
								all.teleport(p);
							}
						}
						msg(p, "Du hast alle Spieler zu dir teleportiert!");
					}else{
						msg(p, "/tpa");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("tph")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.tph")){
					if(args.length >= 1){
						// Each name is looked up on its own and offline names are skipped
						// silently; found names are joined with ", " and the last two characters
						// removed, e.g. "a, b, " becomes "a, b"; if none are found no message is
						// sent.
						String names = "";
						for(int i = 0; i < args.length; i++){
							Player s = Bukkit.getPlayer(args[i]);
							if(s != null){
								s.teleport(p);
								names+=s.getName()+", ";
							}
						}
						if(names.length() >= 2){
							msg(p, "Du hast §d"+names.substring(0, names.length() - 2)+" §3zu dir teleportiert!");
						}
					}else{
						msg(p, "/tph <spieler> [<spieler2>] ...");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("zeit")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				// Players need zeit to read and zeit.set to change the time.
				if(args.length == 0){
					if(p.hasPermission("grrcommands.zeit")){
						msg(p, "Aktuelle Zeit: §c"+p.getWorld().getTime()+" §3(§6"+parseTime(p.getWorld().getTime())+"§3)");
					}else{
						msg(p, noPerm);
					}
				}else if(args.length == 1){
					if(p.hasPermission("grrcommands.zeit.set")){
						// uzt maps unknown words to 0, so "/zeit xyz" sets the time to 0 while the
						// reply echoes "xyz".
						p.getWorld().setTime(uzt(args[0]));
						msg(p, "Du hast die Zeit auf §6"+args[0]+" §3gesetzt!");
					}else{
						msg(p, noPerm);
					}
				}else{
					msg(p, "/zeit [<zeit>]");
				}
			}else{
				// Non-player senders act on the first loaded world and need no permission.
				World w = getServer().getWorlds().get(0);
				if(args.length == 0){
					sender.sendMessage(prefix+"Aktuelle Zeit: §c"+w.getTime()+" §3(§6"+parseTime(w.getTime())+"§3)");
				}else if(args.length == 1){
					w.setTime(uzt(args[0]));
					sender.sendMessage(prefix+"Du hast die Zeit auf §6"+args[0]+" §3gesetzt!");
				}else{
					sender.sendMessage(prefix+"/zeit [<zeit>]");
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("day")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.day")){
					if(args.length == 0){
						// 6000 ticks is what parseTime shows as 12:00.
						p.getWorld().setTime(6000);
						msg(p, "Du hast die Zeit auf §6Tag §3gesetzt!");
					}else{
						msg(p, "/day");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("night")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.night")){
					if(args.length == 0){
						// 18000 ticks is what parseTime shows as 0:00.
						p.getWorld().setTime(18000);
						msg(p, "Du hast die Zeit auf §6Nacht §3gesetzt!");
					}else{
						msg(p, "/night");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("mute")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.mute")){
					// A bare name gets the configured default reason and no mute time is set here;
					// onChat treats a mute time of 0 as a mute without end.
					if(args.length == 1){
						Player s = Bukkit.getPlayer(args[0]);
						if(s != null){
							GrRPlayer target = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) s).getHandle());
							if(!target.isMuted()){
								target.setMuted(true);
								target.setMuteGrund(getConfig().getString("Config.messages.default-mute-grund"));
								target.saveProfile();
								msg(p, "Du hast §d"+s.getName()+" §3gemutet!");
								msg(s, "Du wurdest von §d"+p.getName()+" §3gemutet!");
							}else{
								msg(p, "§d"+s.getName()+" §cist bereits gemutet!");
							}
						}else{
							msg(p, playerNull);
						}
					}else if(args.length >= 2){
						Player s = Bukkit.getPlayer(args[0]);
						if(s != null){
							GrRPlayer target = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) s).getHandle());
							if(!target.isMuted()){
								target.setMuted(true);
								String grund = "";
								// The reason is every word after the name: the rebuilt line minus
								// the name and one space, e.g. "x1 spam links " becomes "spam
								// links ".
								for(int i = 0; i < args.length; i++){
									grund+=args[i]+" ";
								}
								grund = grund.substring(args[0].length() + 1, grund.length());
								target.setMuteGrund(grund);
								target.saveProfile();
								msg(p, "Du hast §d"+s.getName()+" §3gemutet!\nGrund: §6"+grund);
								msg(s, "Du wurdest von §d"+p.getName()+" §3gemutet!\nGrund: §6"+grund);
							}else{
								msg(p, "§d"+s.getName()+" §cist bereits gemutet!");
							}
						}else{
							msg(p, playerNull);
						}
					}else{
						msg(p, "/mute <spieler> [<grund>] §7[<zeit>] [<einheit>]");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("unmute")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.unmute")){
					if(args.length == 1){
						Player s = Bukkit.getPlayer(args[0]);
						if(s != null){
							GrRPlayer target = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) s).getHandle());
							// Reason, time and flag are all reset together before saving, so
							// onChat finds no leftover mute data.
							if(target.isMuted()){
								target.setMuted(false);
								target.setMuteGrund(null);
								target.setMuteTime(0);
								target.saveProfile();
								msg(p, "Du hast §d"+s.getName()+" §3entmutet!");
								msg(s, "Du wurdest von §d"+p.getName()+" §3entmutet!");
							}else{
								msg(p, "§d"+s.getName()+" §cist bereits entmutet!");
							}
						}else{
							msg(p, playerNull);
						}
					}else{
						msg(p, "/unmute <spieler>");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("tempmute")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.tempmute")){
					if(args.length == 3){
						Player s = Bukkit.getPlayer(args[0]);
						if(s != null){
							GrRPlayer target = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) s).getHandle());
							// Needs exactly a name, a whole number and a unit. isNumeric accepts
							// only int text, so "1.5" is refused, and isDateUnit accepts only
							// lowercase s, m, h or d.
							if(isNumeric(args[1]) == true){
								if(isDateUnit(args[2]) == true){
									// The end time is now plus the duration: "10" and "m" are
									// joined as "10:m", zeitUmrechnen gives 600000 ms, and onChat
									// compares the stored timestamp with the clock on each
									// message. The reply recomputes what is left, so it can
									// already read 9 minutes 59 seconds.
									long timestamp = System.currentTimeMillis();
									long dauer = zeitUmrechnen(args[1]+":"+args[2]);
									long entmute = timestamp + dauer;
									target.setMuteTime(entmute);
									target.setMuteGrund(getConfig().getString("Config.messages.default-mute-grund"));
									target.setMuted(true);
									target.saveProfile();
									msg(p, "Du hast §d"+s.getName()+" §3gemutet!\n§3Dauer: "+zeitUmrechnenZuruck(target.getMuteTime()-System.currentTimeMillis())+"\n§3Grund: "+target.getMuteGrund());
									msg(s, "Du wurdest von §d"+p.getName()+" §3gemutet!\n§3Dauer: "+zeitUmrechnenZuruck(target.getMuteTime()-System.currentTimeMillis())+"\n§3Grund: "+target.getMuteGrund());
								}else{
									msg(p, "§cBitte gebe eine gültige Einheit an:\n§6s (Sekunden)§3, §6m (Minuten)§3, §6h (Stunden) §3oder §6d (Tage)");
								}
							}else{
								msg(p, "§cBitte gib eine gültige Zahl an!");
							}
						}else{
							msg(p, playerNull);
						}
					}else if(args.length >= 4){
						Player s = Bukkit.getPlayer(args[0]);
						if(s != null){
							GrRPlayer target = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) s).getHandle());
							if(isNumeric(args[1]) == true){
								if(isDateUnit(args[2]) == true){
									long timestamp = System.currentTimeMillis();
									long dauer = zeitUmrechnen(args[1]+":"+args[2]);
									long entmute = timestamp + dauer;
									target.setMuteTime(entmute);
									String grund = "";
									// isDateUnit guarantees a one-character unit, so the cut is
									// name length + number length + 4 (the unit and three spaces);
									// e.g. "x1 10 m spam " cuts 2+2+4 = 8 characters, leaving
									// "spam ".
									for(int i = 0; i < args.length; i++){
										grund+=args[i]+" ";
									}
									// skips "<spieler> <zeit> <einheit> "
									grund = grund.substring(args[0].length() + args[1].length() + 4, grund.length());
									target.setMuteGrund(grund);
									target.setMuted(true);
									target.saveProfile();
									msg(p, "Du hast §d"+s.getName()+" §3gemutet!\n§3Dauer: "+zeitUmrechnenZuruck(target.getMuteTime()-System.currentTimeMillis())+"\n§3Grund: "+target.getMuteGrund());
									msg(s, "Du wurdest von §d"+p.getName()+" §3gemutet!\n§3Dauer: "+zeitUmrechnenZuruck(target.getMuteTime()-System.currentTimeMillis())+"\n§3Grund: "+target.getMuteGrund());
								}else{
									msg(p, "§cBitte gebe eine gültige Einheit an:\n§6s (Sekunden)§3, §6m (Minuten)§3, §6h (Stunden) §3oder §6d (Tage)");
								}
							}else{
								msg(p, "§cBitte gib eine gültige Zahl an!");
							}
						}else{
							msg(p, playerNull);
						}
					}else{
						msg(p, "/tempmute <spieler> <zeit> <einheit> [<grund>]");
					}
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("guiitem")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.guiitem")){
					if(args.length == 0){
						// The nine-slot inventory puts the star in the middle slot 4 for the
						// player to take; its display name must stay identical to the one
						// onInteract checks.
						Inventory inv = Bukkit.createInventory(null, 9);
						inv.setItem(4, createCustomItem(Material.NETHER_STAR, "§6[§bGrR§c-§aClan§6] §3GUI", "§6Öffnet die GUI", 1));
						p.openInventory(inv);
					}else{
						msg(p, "/guiitem");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("gui")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.gui")){
					if(args.length == 0){
						openGUI(p);
					}else{
						msg(p, "/gui");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("top")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.top")){
					if(args.length == 0){
						Location loc = p.getLocation();
						// Only Y is replaced, with the highest block at the current X and Z;
						// facing and world stay as they were.
						loc.setY(p.getWorld().getHighestBlockYAt(loc));
						p.teleport(loc);
						msg(p, "Du hast dich zum höchsten Block an deiner Position teleportiert!");
					}else{
						msg(p, "/top");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("hat")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.hat")){
					if(args.length == 0){
						// The hand item and the helmet swap, so any helmet already worn ends up in
						// the hand.
						if(p.getItemInHand() != null){
							ItemStack helm = p.getInventory().getHelmet();
							p.getInventory().setHelmet(p.getItemInHand());
							p.setItemInHand(helm);
						}else{
							msg(p, "§cDu hältst kein Item in der Hand!");
						}
					}else{
						msg(p, "/hat");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("speed")){
			if(args.length == 1){
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.speed")){
						// Input 1 to 10 is divided by 10 into the walk speed, e.g. 2 gives 0.2 and
						// the reply shows 2.0 after multiplying back; isNumeric admits whole
						// numbers only, so decimals are refused before parseFloat.
						if(isNumeric(args[0])){
							Float g = Float.parseFloat(args[0]);
							if(g > 0 && g <= 10){
								p.setWalkSpeed(g / 10);
								msg(p, "Du hast deine Geschwindigkeit auf §c"+(p.getWalkSpeed() * 10)+"§3 gesetzt!");
							}else{
								msg(p, "Bitte gebe eine Zahl zwischen 1 und 10 an!");
							}
						}else{
							msg(p, "/speed <speed> [<spieler>]");
						}
					}else{
						msg(p, noPerm);
					}
				}else{
					sender.sendMessage(cmdsend);
				}
			}else if(args.length == 2){
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.speed.other")){
						// isEOUser makes sure the target is online, so s is non-null below;
						// players without speed.other get no reply.
						if(isEOUser(args[1])){
							Player s = Bukkit.getPlayer(args[1]);
							if(isNumeric(args[0])){
								Float g = Float.parseFloat(args[0]);
								if(g <= 10 && g > 0){
									s.setWalkSpeed(g / 10);
									msg(p, "Geschwindigkeit: §c"+(s.getWalkSpeed() * 10));
								}else{
									msg(p, "Bitte gebe eine Zahl zwischen 1 und 10 an!");
								}
							}else{
								msg(p, "/speed <speed> [<spieler>]");
							}
						}else{
							msg(p, playerNull);
						}
					}
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("flyspeed")){
			if(args.length == 1){
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.flyspeed")){
						// Same mapping for flight speed, e.g. 1 gives 0.1 and the reply shows 1.0.
						if(isNumeric(args[0])){
							Float g = Float.parseFloat(args[0]);
							if(g > 0 && g <= 10){
								p.setFlySpeed(g / 10);
								msg(p, "Du hast deine Fluggeschwindigkeit auf §c"+(p.getFlySpeed() * 10)+"§3 gesetzt!");
							}else{
								msg(p, "Bitte gebe eine Zahl zwischen 1 und 10 an!");
							}
						}else{
							msg(p, "/flyspeed <flyspeed> [<spieler>]");
						}
					}else{
						msg(p, noPerm);
					}
				}else{
					sender.sendMessage(cmdsend);
				}
			}else if(args.length == 2){
				if(sender instanceof Player){
					GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
					if(p.hasPermission("grrcommands.flyspeed.other")){
						if(isEOUser(args[1])){
							Player s = Bukkit.getPlayer(args[1]);
							if(isNumeric(args[0])){
								Float g = Float.parseFloat(args[0]);
								if(g <= 10 && g > 0){
									s.setFlySpeed(g / 10);
									msg(p, "Fluggeschwindigkeit: §c"+(s.getFlySpeed() * 10));
								}else{
									msg(p, "Bitte gebe eine Zahl zwischen 1 und 10 an!");
								}
							}else{
								msg(p, "/flyspeed <flyspeed> [<spieler>]");
							}
						}else{
							msg(p, playerNull);
						}
					}
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("erase")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.erase")){
					if(args.length == 1){
						// One counter serves every option; each pass scans the sender's world once
						// and removes matches. "mobs" covers both Animals and Monster, and "all"
						// removes every non-player entity; an unknown option gets no reply.
						int i = 0;
						if(args[0].equalsIgnoreCase("items")){
							for(Entity e : p.getWorld().getEntities()){
								if(e instanceof Item){
									e.remove();
									i++;
								}
							}
							msg(p, "Entfernte Items: §c"+i);
						}else if(args[0].equalsIgnoreCase("tnt")){
							for(Entity e : p.getWorld().getEntities()){
								if(e instanceof TNTPrimed){
									e.remove();
									i++;
								}
							}
							msg(p, "Entfernte TNTs: §c"+i);
						}else if(args[0].equalsIgnoreCase("mobs")){
							for(Entity e : p.getWorld().getEntities()){
								if(e instanceof Animals || e instanceof Monster){
									e.remove();
									i++;
								}
							}
							msg(p, "Entfernte Mobs: §c"+i);
						}else if(args[0].equalsIgnoreCase("animals")){
							for(Entity e : p.getWorld().getEntities()){
								if(e instanceof Animals){
									e.remove();
									i++;
								}
							}
							msg(p, "Entfernte Tiere: §c"+i);
						}else if(args[0].equalsIgnoreCase("monster")){
							for(Entity e : p.getWorld().getEntities()){
								if(e instanceof Monster){
									e.remove();
									i++;
								}
							}
							msg(p, "Entfernte Monster: §c"+i);
						}else if(args[0].equalsIgnoreCase("all")){
							for(Entity e : p.getWorld().getEntities()){
								if(!(e instanceof Player)){
									e.remove();
									i++;
								}
							}
							msg(p, "Entfernte Entitys: §c"+i);
						}else if(args[0].equalsIgnoreCase("arrows")){
							for(Entity e : p.getWorld().getEntities()){
								if(e instanceof Arrow){
									e.remove();
									i++;
								}
							}
							msg(p, "Entfernte Pfeile: §c"+i);
						}else if(args[0].equalsIgnoreCase("boats")){
							for(Entity e : p.getWorld().getEntities()){
								if(e instanceof Boat){
									e.remove();
									i++;
								}
							}
							msg(p, "Entfernte Boote: §c"+i);
						}
					}else{
						msg(p, "/erase <all|items|tnt|mobs|animals|monster|arrows|boats>");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("entitys")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.entitys")){
					if(args.length == 0){
						int i = 0;
						// Counts by walking the entity list of the sender's world.
						for(Entity e : p.getWorld().getEntities()){
							i++;
						}
						msg(p, "Geladene Entites in deiner Welt: §c"+i);
					}else{
						msg(p, "/entitys");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("profil")){
			if(!(sender instanceof Player)){
				sender.sendMessage(cmdsend);
				return true;
			}
			GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
			if(!p.hasPermission("grrcommands.profil")){
				msg(p, noPerm);
				return true;
			}
			if(args.length != 1){
				msg(p, "/profil <spieler>");
				return true;
			}
			// Each guard returns early, so the lines below run only for a permitted player and an
			// online target.
			if(Bukkit.getPlayer(args[0]) == null){
				msg(p, playerNull);
				return true;
			}
			GrRPlayer s = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) Bukkit.getPlayer(args[0])).getHandle());
			msg(p, "§4Dieser Befehl ist noch nicht fertiggestellt!");
			p.sendMessage("§6----------=====<<<( §bSpieler-Info §6)>>>=====----------");
			p.sendMessage("§3Name: §6"+s.getName());
			p.sendMessage("§3UUID: §6"+s.getUniqueId());
			p.sendMessage("§3Welt: §6"+s.getWorld().getName());
			p.sendMessage("§3Position: §6"+ (int) s.getLocation().getX() + "§3,§6 " + (int) s.getLocation().getY() + "§3,§6 " + (int) s.getLocation().getZ());
			p.sendMessage("§3Ping: §6"+s.getPing());
			// A raw JSON text component: the UUID, KICK and BAN parts suggest text into the chat
			// box, while TP and INV run /tp and /inv directly as the viewer. It goes through
			// sendMessage below as a chat packet, since a plain message would show the JSON as
			// text.
			sendMessage(p, "[\"\",{\"text\":\"[\",\"color\":\"aqua\"},{\"text\":\"UUID\",\"color\":\"gold\",\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\""+s.getUniqueId()+"\"},\"hoverEvent\":{\"action\":\"show_text\",\"value\":\""+s.getUniqueId()+"\"}},{\"text\":\"]\",\"color\":\"aqua\"},{\"text\":\" \"},{\"text\":\"[\",\"color\":\"aqua\"},{\"text\":\"TP\",\"color\":\"gold\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/tp "+s.getName()+"\"}},{\"text\":\"]\",\"color\":\"aqua\"},{\"text\":\" \"},{\"text\":\"[\",\"color\":\"aqua\"},{\"text\":\"INV\",\"color\":\"gold\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/inv "+s.getName()+"\"}},{\"text\":\"]\",\"color\":\"aqua\"},{\"text\":\" \"},{\"text\":\"[\",\"color\":\"aqua\"},{\"text\":\"KICK\",\"color\":\"gold\",\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/kick "+s.getName()+" <grund>\"}},{\"text\":\"]\",\"color\":\"aqua\"},{\"text\":\" \"},{\"text\":\"[\",\"color\":\"aqua\"},{\"text\":\"BAN\",\"color\":\"gold\",\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/ban "+s.getName()+" <grund>\"}},{\"text\":\"]\",\"color\":\"aqua\"}]");
		}
		if(cmd.getName().equalsIgnoreCase("workbench")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.workbench")){
					if(args.length == 0){
						// A crafting grid with no holder, so it is tied to no block in the world.
						p.openInventory(Bukkit.createInventory(null, InventoryType.WORKBENCH));
					}else{
						msg(p, "/workbench");
					}
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		if(cmd.getName().equalsIgnoreCase("kickall")){
			if(sender instanceof Player){
				GrRPlayer p = new GrRPlayer((CraftServer) getServer(), ((CraftPlayer) sender).getHandle());
				if(p.hasPermission("grrcommands.kickall")){
					if(args.length == 0){
						// Everyone whose name differs from the sender's is kicked; with no
						// argument the reason is empty, otherwise it is every argument joined with
						// a trailing space.
						for(Player pl : Bukkit.getOnlinePlayers()){
							if(!pl.getName().equals(p.getName())){
								pl.kickPlayer("");
							}
						}
					}else if(args.length >= 1){
						String grund = "";
						for(int i = 0; i < args.length; i++){
							grund+=args[i]+" ";
						}
						for(Player pl : Bukkit.getOnlinePlayers()){
							if(!pl.getName().equals(p.getName())){
								pl.kickPlayer(grund);
							}
						}
					}
					msg(p, "Du hast alle Spieler gekickt!");
				}else{
					msg(p, noPerm);
				}
			}else{
				sender.sendMessage(cmdsend);
			}
		}
		return true;
	}
	
	/**
	 * Shared reply helper; a GrRPlayer can be passed, since it is used as a Player throughout.
	 */
	public void msg(Player p, String msg){
		p.sendMessage(prefix+msg);
	}
	
	/**
	 * addDefault only registers fallbacks; copyDefaults(true) makes saveConfig write missing keys
	 * into config.yml without overwriting values already there, and reloadConfig then re-reads the
	 * file.
	 */
	public void loadConfig(){
		getConfig().addDefault("Config.settings.leave-decay", false);
		getConfig().addDefault("Config.settings.lock_weather", true);
		getConfig().addDefault("Config.settings.hunger", true);
		getConfig().addDefault("Config.settings.auto-respawn", true);
		getConfig().addDefault("Config.settings.join_on_spawn", false);
		getConfig().addDefault("Config.messages.join", "%botprefix%§d%player% §3hat den Server betreten!");
		getConfig().addDefault("Config.messages.leave", "%botprefix%§d%player% §3hat den Server verlassen!");
		getConfig().addDefault("Config.messages.default-mute-grund", "Fehlverhalten im Chat");
		getConfig().addDefault("Config.messages.default-ban-grund", "Fehlverhalten");
		getConfig().options().header("Einstellungen:");
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
	}
	
	/**
	 * German names, English names or digits 0 to 3, in any case, pick a mode; anything else gives
	 * null. stringToGMS must accept exactly the same inputs, so its display name is non-null
	 * whenever this is.
	 */
	public GameMode stringToGM(String sgm){
		GameMode gm = null;
		if(sgm.equalsIgnoreCase("überleben") || sgm.equalsIgnoreCase("survival") || sgm.equalsIgnoreCase("0")){
			gm = GameMode.SURVIVAL;
		}else if(sgm.equalsIgnoreCase("kreativ") || sgm.equalsIgnoreCase("creative") || sgm.equalsIgnoreCase("1")){
			gm = GameMode.CREATIVE;
		}else if(sgm.equalsIgnoreCase("abenteuer") || sgm.equalsIgnoreCase("adventure") || sgm.equalsIgnoreCase("2")){
			gm = GameMode.ADVENTURE;
		}else if(sgm.equalsIgnoreCase("zuschauer") || sgm.equalsIgnoreCase("spectator") || sgm.equalsIgnoreCase("3")){
			gm = GameMode.SPECTATOR;
		}
		return gm;
	}
	
	public String stringToGMS(String sgm){
		String gms = null;
		if(sgm.equalsIgnoreCase("überleben") || sgm.equalsIgnoreCase("survival") || sgm.equalsIgnoreCase("0")){
			gms = "Überleben";
		}else if(sgm.equalsIgnoreCase("kreativ") || sgm.equalsIgnoreCase("creative") || sgm.equalsIgnoreCase("1")){
			gms = "Kreativ";
		}else if(sgm.equalsIgnoreCase("abenteuer") || sgm.equalsIgnoreCase("adventure") || sgm.equalsIgnoreCase("2")){
			gms = "Abenteuer";
		}else if(sgm.equalsIgnoreCase("zuschauer") || sgm.equalsIgnoreCase("spectator") || sgm.equalsIgnoreCase("3")){
			gms = "Zuschauer";
		}
		return gms;
	}
	
	/**
	 * Every & is replaced, not only those followed by a code letter; "A & B" becomes "A § B".
	 */
	public String useFormattings(String msg){
		return msg.replace("&", "§");
	}
	
	public void grrBot(String msg){
		Bukkit.broadcastMessage(grrBotPrefix+msg);
	}
	
	public void publicChatClear(){
		// 100 blank lines is the amount each clear sends to everyone.
		for(int i = 0; i < 100; i++){
			Bukkit.broadcastMessage("\n");
		}
	}
	
	public void playerChatClear(Player p){
		for(int i = 0; i < 100; i++){
			p.sendMessage("\n");
		}
	}
	
	/**
	 * A stack of i items of type m with a display name and one lore line b; onClick recognises
	 * these items by display name only.
	 */
	public ItemStack createCustomItem(Material m, String name, String b, int i){
		ItemStack s = new ItemStack(m, i);
		ItemMeta meta = s.getItemMeta();
		meta.setDisplayName(name);
		ArrayList<String> list = new ArrayList<String>();
		list.add(b);
		meta.setLore(list);
		s.setItemMeta(meta);
		return s;
	}
	
	/**
	 * The true argument lifts Bukkit's level limit, so a level l above the enchantment's normal
	 * maximum is kept.
	 */
	public ItemStack createCustomItem(Material m, String name, String b, int i, Enchantment e, int l){
		ItemStack s = new ItemStack(m, i);
		ItemMeta meta = s.getItemMeta();
		meta.setDisplayName(name);
		meta.addEnchant(e, l, true);
		ArrayList<String> list = new ArrayList<String>();
		list.add(b);
		meta.setLore(list);
		s.setItemMeta(meta);
		return s;
	}
	
	public String uuidToString(UUID u){
		return u.toString();
	}
	
	public UUID playerToUUID(Player p){
		return p.getUniqueId();
	}
	
	public Player stringToPlayer(String name){
		return getServer().getPlayer(name);
	}
	
	public Player uuidToPlayer(UUID uuid){
		return getServer().getPlayer(uuid);
	}
	
	/**
	 * Player head owned by name n; the overloads below add a display name and one or two lore
	 * lines for the menus.
	 */
	public ItemStack getCustomSkull(String n){
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta metaskull = (SkullMeta) skull.getItemMeta();
		metaskull.setOwner(n);
		skull.setItemMeta(metaskull);
		return skull;
	}
	
	public ItemStack getCustomSkull(String n, String name, String b){
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta metaskull = (SkullMeta) skull.getItemMeta();
		metaskull.setOwner(n);
		metaskull.setDisplayName(name);
		ArrayList<String> slist = new ArrayList<String>();
		slist.add(b);
		metaskull.setLore(slist);
		skull.setItemMeta(metaskull);
		return skull;
	}
	
	public ItemStack getCustomSkull(String n, String name, String b, String b2){
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta metaskull = (SkullMeta) skull.getItemMeta();
		metaskull.setOwner(n);
		metaskull.setDisplayName(name);
		ArrayList<String> slist = new ArrayList<String>();
		slist.add(b);
		slist.add(b2);
		metaskull.setLore(slist);
		skull.setItemMeta(metaskull);
		return skull;
	}
	
	/**
	 * Ticks become a clock with tick 0 at 6:00: hours are thousands plus 6, wrapped once at 24,
	 * and minutes are the remainder scaled from 1000 to 60. E.g. 13500 gives 19 and 500*60/1000 =
	 * 30, so "19:30"; 18000 gives 24, so "0:00".
	 */
	public String parseTime(long time){
		long stunden = (time / 1000) + 6;
		long minuten_1 = (time % 1000);
		long minuten = (60 * minuten_1) / 1000;
		// Prefixing "0" and keeping the last two characters pads to two digits: 5 becomes "05", 30
		// stays "30".
		String sm = "0"+minuten;
		sm = sm.substring(sm.length() - 2, sm.length());
		if(stunden >= 24){
			stunden = stunden - 24;
		}
		return stunden+":"+sm;
	}
	
	/**
	 * Writes position, facing, world name and a label under path, then saves and reloads so memory
	 * and disk match; I/O errors are only printed, leaving the in-memory values set. file and data
	 * must belong together, e.g. warpFile with warps.
	 */
	public void saveCoords(File file, YamlConfiguration data, Player p, String path, String name){
		data.set(path+".X", p.getLocation().getX());
		data.set(path+".Y", p.getLocation().getY());
		data.set(path+".Z", p.getLocation().getZ());
		data.set(path+".Yaw", p.getLocation().getYaw());
		data.set(path+".Pitch", p.getLocation().getPitch());
		data.set(path+".World", p.getLocation().getWorld().getName());
		data.set(path+".Name", name);
		try{
			data.save(file);
		}catch(IOException e){
			e.printStackTrace();
		}
		try{
			data.load(file);
		}catch(IOException | InvalidConfigurationException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Starts from the player's current location and overwrites every field from the stored keys;
	 * missing numbers read as 0, and an unknown world name leaves the world null. Callers check
	 * that the path exists first.
	 */
	public Location loadCoords(YamlConfiguration data, String path, Player p){
		Location loc = p.getLocation();
		loc.setX(data.getDouble(path+".X"));
		loc.setY(data.getDouble(path+".Y"));
		loc.setZ(data.getDouble(path+".Z"));
		loc.setYaw((float) data.getDouble(path+".Yaw"));
		loc.setPitch((float) data.getDouble(path+".Pitch"));
		loc.setWorld(Bukkit.getWorld(data.getString(path+".World")));
		return loc;
	}
	
	/**
	 * Returns the label saveCoords stored next to the coordinates.
	 */
	public String getSaveName(YamlConfiguration data, String path){
		return data.getString(path+".Name");
	}
	
	/**
	 * True when getPlayer finds an online player for the name; speed and flyspeed call it before
	 * getPlayer.
	 */
	public boolean isEOUser(String name){
		if(!(Bukkit.getPlayer(name) == null)){
			return true;
		}
		return false;
	}
	
	/**
	 * Reads a config message and fills its placeholders: & becomes §, %player% the name,
	 * %botprefix% and %prefix% the two prefixes. The join and leave defaults from loadConfig make
	 * sure getString returns text for those paths.
	 */
	public String cfgString(String path, Player p){
		String msg = getConfig().getString(path);
		msg = msg.replace("&", "§");
		msg = msg.replace("%player%", p.getName());
		msg = msg.replace("%botprefix%", grrBotPrefix);
		msg = msg.replace("%prefix%", prefix);
		return msg;
	}
	
	/**
	 * A German or English formatting name, or its & code, in any case, becomes the § code; e.g.
	 * "rot", "red" and "&c" all give "§c". Anything else is returned unchanged.
	 */
	public String uct(String msg){
		if(msg.equalsIgnoreCase("schwarz") || msg.equalsIgnoreCase("black") || msg.equalsIgnoreCase("&0")){
			msg = "§0";
		}else if(msg.equalsIgnoreCase("dunkelblau") || msg.equalsIgnoreCase("dark_blue") || msg.equalsIgnoreCase("&1")){
			msg = "§1";
		}else if(msg.equalsIgnoreCase("dunkelgruen") || msg.equalsIgnoreCase("dark_green") || msg.equalsIgnoreCase("&2")){
			msg = "§2";
		}else if(msg.equalsIgnoreCase("dunkeltuerkis") || msg.equalsIgnoreCase("dark_aqua") || msg.equalsIgnoreCase("&3")){
			msg = "§3";
		}else if(msg.equalsIgnoreCase("dunkelrot") || msg.equalsIgnoreCase("dark_red") || msg.equalsIgnoreCase("&4")){
			msg = "§4";
		}else if(msg.equalsIgnoreCase("lila") || msg.equalsIgnoreCase("dark_purple") || msg.equalsIgnoreCase("&5")){
			msg = "§5";
		}else if(msg.equalsIgnoreCase("orange") || msg.equalsIgnoreCase("gold") || msg.equalsIgnoreCase("&6")){
			msg = "§6";
		}else if(msg.equalsIgnoreCase("hellgrau") || msg.equalsIgnoreCase("light_gray") || msg.equalsIgnoreCase("&7")){
			msg = "§7";
		}else if(msg.equalsIgnoreCase("grau") || msg.equalsIgnoreCase("gray") || msg.equalsIgnoreCase("&8")){
			msg = "§8";
		}else if(msg.equalsIgnoreCase("blau") || msg.equalsIgnoreCase("blue") || msg.equalsIgnoreCase("&9")){
			msg = "§9";
		}else if(msg.equalsIgnoreCase("gruen") || msg.equalsIgnoreCase("green") || msg.equalsIgnoreCase("&a")){
			msg = "§a";
		}else if(msg.equalsIgnoreCase("tuerkis") || msg.equalsIgnoreCase("aqua") || msg.equalsIgnoreCase("&b")){
			msg = "§b";
		}else if(msg.equalsIgnoreCase("rot") || msg.equalsIgnoreCase("red") || msg.equalsIgnoreCase("&c")){
			msg = "§c";
		}else if(msg.equalsIgnoreCase("rosa") || msg.equalsIgnoreCase("light_purple") || msg.equalsIgnoreCase("&d")){
			msg = "§d";
		}else if(msg.equalsIgnoreCase("gelb") || msg.equalsIgnoreCase("yellow") || msg.equalsIgnoreCase("&e")){
			msg = "§e";
		}else if(msg.equalsIgnoreCase("weiss") || msg.equalsIgnoreCase("white") || msg.equalsIgnoreCase("&f")){
			msg = "§f";
		}else if(msg.equalsIgnoreCase("zuruecksetzen") || msg.equalsIgnoreCase("reset") || msg.equalsIgnoreCase("&r")){
			msg = "§r";
		}else if(msg.equalsIgnoreCase("fett") || msg.equalsIgnoreCase("bold") || msg.equalsIgnoreCase("&l")){
			msg = "§l";
		}else if(msg.equalsIgnoreCase("kursiv") || msg.equalsIgnoreCase("italic") || msg.equalsIgnoreCase("&o")){
			msg = "§o";
		}else if(msg.equalsIgnoreCase("durchstreichen") || msg.equalsIgnoreCase("striketrough") || msg.equalsIgnoreCase("&m")){
			msg = "§m";
		}else if(msg.equalsIgnoreCase("unterstreichen") || msg.equalsIgnoreCase("underlined") || msg.equalsIgnoreCase("&n")){
			msg = "§n";
		}else if(msg.equalsIgnoreCase("unkenntlich") || msg.equalsIgnoreCase("obfuscated") || msg.equalsIgnoreCase("&k")){
			msg = "§k";
		}
		return msg;
	}
	
	/**
	 * Reads the value from the server-side handle behind the player, so p must be a CraftPlayer;
	 * the int is boxed into an Integer.
	 */
	public Integer getPing(Player p){
		return ((CraftPlayer) p).getHandle().ping;
	}
	
	/**
	 * German or English weather words give a WeatherType; null when nothing matches.
	 */
	public WeatherType uwt(String wetter){
		WeatherType weather = null;
		if(wetter.equalsIgnoreCase("clear") || wetter.equalsIgnoreCase("schön") || wetter.equalsIgnoreCase("gut") || wetter.equalsIgnoreCase("klar")){
			weather = WeatherType.CLEAR;
		}else if(wetter.equalsIgnoreCase("downfall") || wetter.equalsIgnoreCase("regen") || wetter.equalsIgnoreCase("schlecht")){
			weather = WeatherType.DOWNFALL;
		}
		return weather;
	}
	
	/**
	 * Numbers are taken as ticks directly, and day-part words give fixed ticks; e.g. "morning"
	 * 3000 shows in parseTime as 9:00 and "eve" 12000 as 18:00. Unknown words, and numbers outside
	 * int range, give 0.
	 */
	public long uzt(String time){
		long zeit = 0;
		if(isNumeric(time)){
			zeit = Long.parseLong(time);
		}else if(time.equalsIgnoreCase("day") || time.equalsIgnoreCase("tag") || time.equalsIgnoreCase("mittag")){
			zeit = 6000;
		}else if(time.equalsIgnoreCase("night") || time.equalsIgnoreCase("nacht") || time.equalsIgnoreCase("mitternacht")){
			zeit = 18000;
		}else if(time.equalsIgnoreCase("morning") || time.equalsIgnoreCase("vormittag") || time.equalsIgnoreCase("früh")){
			zeit = 3000;
		}else if(time.equalsIgnoreCase("afternoon") || time.equalsIgnoreCase("nachmittag")){
			zeit = 9000;
		}else if(time.equalsIgnoreCase("eve") || time.equalsIgnoreCase("evening") || time.equalsIgnoreCase("abend")){
			zeit = 12000;
		}
		return zeit;
	}
	
	/**
	 * True only for text Integer.parseInt accepts, an optional sign and digits within int range;
	 * "1.5", "" and null give false.
	 */
	public boolean isNumeric(String s){
		try{
			Integer.parseInt(s);
			return true;
		}catch(NumberFormatException e){
			return false;
		}
	}
	
	/**
	 * The reverse of parseTime's hour shift: hours times 1000 minus 6000 ticks, e.g. 12 gives
	 * 6000, shown as 12:00; non-numbers give 0.
	 */
	public long urzt(String time){
		long zeit = 0;
		if(isNumeric(time)){
			zeit = Long.parseLong(time) * 1000 - 6000;
		}
		return zeit;
	}
	
	/**
	 * Expects "number:unit", split at the colon, and scales seconds, minutes, hours or days to
	 * milliseconds; e.g. "2:h" gives 7200000. An unknown unit leaves the number as milliseconds, a
	 * missing colon throws ArrayIndexOutOfBoundsException, and tempmute checks both parts first.
	 */
	public long zeitUmrechnen(String s){
		String[] ss = s.split(":");
		long zeit = Long.parseLong(ss[0]);
		String einheit = ss[1];
		if(einheit.equals("s")){
			zeit = zeit * 1000;
		}else if(einheit.equals("m")){
			// The long operand keeps the product in long arithmetic, so "30:d" gives 2592000000
			// without int overflow.
			zeit = zeit * 60000;
		}else if(einheit.equals("h")){
			zeit = zeit * 3600000;
		}else if(einheit.equals("d")){
			zeit = zeit * 86400000;
		}
		return zeit;
	}
	
	/**
	 * Case-sensitive, so "M" or "min" are refused; the set is exactly the units zeitUmrechnen
	 * scales.
	 */
	public boolean isDateUnit(String s){
		if(s.equals("s") || s.equals("m") || s.equals("h") || s.equals("d")){
			return true;
		}
		return false;
	}
	
	/**
	 * A millisecond span is split into days, hours, minutes and seconds, with leftover
	 * milliseconds dropped; e.g. 90061000 gives 1 day, 1 hour, 1 minute and 1 second.
	 */
	public String zeitUmrechnenZuruck(long time){
		long seconds = time / 1000 % 60;
		long minutes = time / (60 * 1000) % 60;
		long hours = time / (60 * 60 * 1000) % 24;
		long days = time / (24 * 60 * 60 * 1000);
		return "§6"+days+" §3Tage, §6"+hours+" §3Stunden, §6"+minutes+" §3Minuten und §6"+seconds+" §3Sekunden";
	}
	
	/**
	 * Five-row main menu whose title must equal the one onClick checks; it takes a GrRPlayer for
	 * getSkull, and updateInventory resends the contents to the client.
	 */
	public void openGUI(GrRPlayer p){
		Inventory inv = Bukkit.createInventory(null, 45, "§6[§bGrR§c-§aClan§6] §3GUI §5[BETA]");
		inv.setItem(13, createCustomItem(Material.CHORUS_FLOWER, "§6Info", "§3Hier wird eine Information stehen!", 1));
		inv.setItem(20, createCustomItem(Material.BOOK, "§6Funktionen", "§3Befehle und mehr!", 1));
		inv.setItem(24, p.getSkull("§6Einstellungen", "§3(Profil)"));
		inv.setItem(31, createCustomItem(Material.BARRIER, "§4Verlassen", "§cInventar schließen", 1));
		p.openInventory(inv);
		p.updateInventory();
	}
	
	/**
	 * Six-row menu with back and exit in the last two slots, 52 and 53; onClick matches these
	 * display names.
	 */
	public void openFunktionen(Player p){
		Inventory finv = Bukkit.createInventory(null, 54, "§6[§bGrR§c-§aClan§6] §3Funktionen");
		finv.setItem(11, createCustomItem(Material.MONSTER_EGG, "§6Spielmodi", "§3Wechsle zwischen den Spielmodi!", 1));
		finv.setItem(13, createCustomItem(Material.WATCH, "§6Zeit", "§3Ändere die Zeit!", 1));
		finv.setItem(15, createCustomItem(Material.COMPASS, "§6Teleportation", "§3Teleportiere Spieler!", 1));
		finv.setItem(31, getCustomSkull(p.getName(), "§6Aktionen/Eigenschaften", "§3Ändere deine Eigenschaften (z.B. Fliegen, Glühen, etc.)", "§boder führe Aktionen aus (z.B. heilen)"));
		finv.setItem(52, getCustomSkull("MHF_arrowleft", "§7Zurück", "§3Bringt dich zurück zum Hauptmenü"));
		finv.setItem(53, createCustomItem(Material.BARRIER, "§4Verlassen", "§cInventar schließen!", 1));
		p.openInventory(finv);
		p.updateInventory();
	}
	
	/**
	 * Four panes in the second row (slots 10, 12, 14, 16) with colour from the dye data value;
	 * their names, §k marks included, must equal those compared in onClick.
	 */
	public void openSpielmodi(Player p){
		Inventory gamemodes = getServer().createInventory(null, 36, "§6[§bGrR§c-§aClan§6] §3Spielmodi");
		ItemStack g1 = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.LIME.getData());
		ItemStack g2 = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.LIGHT_BLUE.getData());
		ItemStack g3 = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.PURPLE.getData());
		ItemStack g4 = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.WHITE.getData());
		ItemMeta g1m = g1.getItemMeta();
		ItemMeta g2m = g1.getItemMeta();
		ItemMeta g3m = g1.getItemMeta();
		ItemMeta g4m = g1.getItemMeta();
		g1m.setDisplayName("§8§k!§aÜberlebensmodus§8§k!");
		g2m.setDisplayName("§8§k!§bKreativmodus§8§k!");
		g3m.setDisplayName("§8§k!§dAbenteuermodus§8§k!");
		g4m.setDisplayName("§8§k!§7Zuschauermodus§8§k!");
		g1.setItemMeta(g1m);
		g2.setItemMeta(g2m);
		g3.setItemMeta(g3m);
		g4.setItemMeta(g4m);
		gamemodes.setItem(10, g1);
		gamemodes.setItem(12, g2);
		gamemodes.setItem(14, g3);
		gamemodes.setItem(16, g4);
		gamemodes.setItem(34, getCustomSkull("MHF_arrowleft", "§7Zurück", "§3Bringt dich zurück zum Funktionsmenü"));
		gamemodes.setItem(35, createCustomItem(Material.BARRIER, "§4Verlassen", "§cInventar schließen!", 1));
		p.openInventory(gamemodes);
		p.updateInventory();
	}
	
	/**
	 * Opens an empty six-row inventory under its own title.
	 */
	public void openAktionenFunktionen(Player p){
		Inventory ainv = Bukkit.createInventory(null, 54, "§6[§bGrR§c-§aClan§6] §3Aktionen/Fähigkeiten");
		p.openInventory(ainv);
	}
	
	/**
	 * The JSON text goes to the server's chat serializer, the result is wrapped in a
	 * PacketPlayOutChat and written to the player's connection, bypassing Bukkit's plain-text
	 * sendMessage.
	 */
	public void sendMessage(Player p, String msg){
		IChatBaseComponent chat = IChatBaseComponent.ChatSerializer.a(msg);
		PacketPlayOutChat packet = new PacketPlayOutChat(chat);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}
	
}
