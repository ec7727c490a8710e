/*
 * Tests the plugin's event listeners: join, quit, death, movement, beds, chat, signs, weather,
 * hunger and GUI clicks. Events are fired either directly through the plugin manager or by player
 * actions in run. The set helper changes a Config.settings flag in the live config, so a test can
 * show the behaviour both before and after a change. The prefixes BOT and PRE are the bot and clan
 * prefixes the replies must start with.
 */
package de.cyrinix.grrcommands;

import static org.junit.Assert.*;

import de.velderio.grrcommands.Objects.GrRPlayer;
import org.bukkit.GameMode;
import org.bukkit.event.Event;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class EventsTest extends ServerTest {
	/**
	 * BOT is the announcement prefix and PRE is the chat prefix expected in replies.
	 */
	static final String BOT = "§6[§bGrR§3-§bBot§6] §a", PRE = "§6[§bGrR§c-§aClan§6] §3";

	<T extends Event> T call(T e){
		// Returns the same event after the listeners have handled it, so its cancelled flag and
		// changed fields can be checked.
		return server.getPluginManager().callEvent(e);
	}

	void set(String key, boolean v){
		// The keys match the settings section of the default config checked in enable.
		plugin.getConfig().set("Config.settings."+key, v);
	}

	String open(){
		Inventory i = player("Alice").getHandle().openInventory;
		return i == null ? null : i.getName();
	}

	String at(String p){
		return player(p).getLocation().toString();
	}

	@Test
	public void enable() throws Exception {
		// The default config is written with these exact contents. Weather changes are cancelled
		// because lock_weather starts as true.
		assertEquals("# Einstellungen:\nConfig:\n  settings:\n    leave-decay: false\n    lock_weather: true\n    hunger: true\n"
			+"    auto-respawn: true\n    join_on_spawn: false\n  messages:\n    join: '%botprefix%§d%player% §3hat den Server betreten!'\n"
			+"    leave: '%botprefix%§d%player% §3hat den Server verlassen!'\n    default-mute-grund: Fehlverhalten im Chat\n"
			+"    default-ban-grund: Fehlverhalten\n", read("config.yml"));
		assertTrue(call(new WeatherChangeEvent()).isCancelled());
	}

	@Test
	public void join() throws Exception {
		assertEquals(BOT+"§dBob §3hat den Server betreten!", last("Alice"));
		new GrRPlayer(player("Bob")).setMuted(true);
		run("quit Bob", "join Bob", "Alice move 5 70 5", "Alice: /setspawn");
		// The mute flag survives quitting and rejoining, because it lives in the saved profile.
		assertTrue(new GrRPlayer(player("Bob")).isMuted());
		set("join_on_spawn", true);
		run("join Carl");
		// With join_on_spawn on, a new player starts at the spawn set at 5, 70, 5, and a profile
		// naming him is written.
		assertEquals("world 5.0 70.0 5.0 0.0 0.0", at("Carl"));
		assertTrue(read("players.yml").contains("name: Carl"));
		set("join_on_spawn", false);
		run("join Dave");
		// With join_on_spawn off, a new player starts at the world's default 0.5, 64, 0.5.
		assertEquals("world 0.5 64.0 0.5 0.0 0.0", at("Dave"));
	}

	@Test
	public void quit(){
		run("quit Bob");
		assertEquals(BOT+"§dBob §3hat den Server verlassen!", last("Alice"));
		// After quitting, neither the registry nor Bukkit knows Bob, so getPlayer returns null.
		assertNull(GrRPlayer.getPlayer("Bob"));
	}

	@Test
	public void death(){
		run("Bob move 5 64 5", "Bob die");
		// With auto-respawn on, Bob is alive again at 0.5, 64, 0.5, not where he died.
		assertFalse(player("Bob").isDead());
		assertEquals("world 0.5 64.0 0.5 0.0 0.0", at("Bob"));
		set("auto-respawn", false);
		run("Alice die");
		assertTrue(player("Alice").isDead());
	}

	@Test
	public void moveWhileAfk(){
		run("Alice: /afk", "Alice move 5 64 5", "Bob move 5 64 5");
		// An afk player is held in place and warned, while Bob moves normally.
		assertEquals("world 0.5 64.0 0.5 0.0 0.0", at("Alice"));
		assertEquals(PRE+"§4Du bist noch im afk-Modus!", last("Alice"));
		assertEquals("world 5.0 64.0 5.0 0.0 0.0", at("Bob"));
	}

	@Test
	public void leavesDecay(){
		assertTrue(call(new LeavesDecayEvent()).isCancelled());
		set("leave-decay", true);
		assertFalse(call(new LeavesDecayEvent()).isCancelled());
	}

	@Test
	public void bed(){
		run("Alice bed enter");
		// Entering a bed announces the sleepers against the online count, here 1 of 2.
		assertEquals(BOT+"§dAlice§a hat sich ins Bett gelegt (§61§3/§62§a)", last("Bob"));
		int n = messages("Bob").size();
		run("Alice bed leave");
		// Leaving at the starting time sends nothing. After the time is set to 1000, leaving
		// announces 0 of 2.
		assertEquals(n, messages("Bob").size());
		server.getWorlds().get(0).setTime(1000);
		run("Alice bed enter", "Alice bed leave");
		assertEquals(BOT+"§dAlice§a hat das Bett verlassen (§60§3/§62§a)", last("Bob"));
	}

	@Test
	public void chat(){
		run("Alice: /mute Bob", "Bob: hi");
		assertEquals(PRE+"§cDu darfst nicht schreiben!\nGrund: §6Fehlverhalten im Chat", last("Bob"));
		run("Alice: /tempmute Bob 2 m", "Bob: hi");
		// About 2 minutes remain when Bob writes, so the shown duration rounds down to 1 minute,
		// and his message is not passed on.
		assertTrue(last("Bob").contains("Dauer: §60 §3Tage, §60 §3Stunden, §61 §3Minuten"));
		assertFalse(messages("Alice").contains("<Bob> hi"));
		GrRPlayer b = new GrRPlayer(player("Bob"));
		// Moving the unmute time into the past makes Bob's next chat lift the mute.
		b.setMuteTime(System.currentTimeMillis() - 1000);
		run("Bob: &ait's", "Alice: &ait's");
		assertFalse(b.isMuted());
		// The apostrophe is removed from both messages, but only Alice's "&a" becomes a colour
		// code.
		assertEquals("<Bob> &aits", messages("Alice").get(messages("Alice").size() - 2));
		assertEquals("<Alice> §aits", last("Alice"));
	}

	@Test
	public void sign(){
		assertEquals("§aHi", call(new SignChangeEvent(player("Alice"), new String[]{"&aHi", "", "", ""})).getLine(0));
		SignChangeEvent e = call(new SignChangeEvent(player("Alice"), new String[]{"[GrRCommands]", "command", "/day", ""}));
		// A sign starting with "[GrRCommands]" and "command" is rewritten so that the command
		// moves to the last line.
		assertArrayEquals(new String[]{"§6[§bGrR§c-§aClan§6]", "§7Befehl", "", "/day"}, e.getLines());
		e = call(new SignChangeEvent(player("Bob"), new String[]{"[GrRCommands]", "befehl", "/day", "&a"}));
		assertTrue(e.isCancelled());
		// The refused sign is cancelled and its lines keep their raw text.
		assertEquals("&a", e.getLine(3));
		assertEquals(PRE+plugin.noPerm, last("Bob"));
	}

	@Test
	public void weather(){
		set("lock_weather", false);
		assertFalse(call(new WeatherChangeEvent()).isCancelled());
	}

	@Test
	public void hunger(){
		run("Alice hunger");
		assertEquals(19, player("Alice").getFoodLevel());
		set("hunger", false);
		run("Alice hunger");
		// Food stays at 19, so with hunger off the second hunger tick takes nothing.
		assertEquals(19, player("Alice").getFoodLevel());
	}

	@Test
	public void guiItem(){
		run("Alice: /guiitem", "Alice click 4", "Alice use");
		assertEquals(PRE+"GUI §5[BETA]", open());
		// The same item in Bob's hand does not open the GUI for him, and he gets the refusal.
		player("Bob").getInventory().setItem(0, player("Alice").getItemInHand());
		run("Bob use");
		assertNull(player("Bob").getHandle().openInventory);
		assertEquals(PRE+plugin.noPerm, last("Bob"));
	}

	@Test
	public void guiClicks(){
		// Slot numbers navigate the GUI menus. Clicks 20 and 52 come back to the main GUI, and 31
		// closes it.
		run("Alice: /gui", "Alice click 20", "Alice click 52");
		assertEquals(PRE+"GUI §5[BETA]", open());
		run("Alice click 31");
		assertNull(open());
		run("Alice: /gui", "Alice click 20", "Alice click 31");
		assertEquals(PRE+"Aktionen/Fähigkeiten", open());
		run("Alice: /gui", "Alice click 20", "Alice click 11", "Alice click 34");
		assertEquals(PRE+"Funktionen", open());
		// Slots 11 and 12 of the functions menu switch to creative, close the inventory and empty
		// the hand.
		run("Alice click 11", "Alice click 12");
		assertEquals(GameMode.CREATIVE, player("Alice").getGameMode());
		assertNull(open());
		assertNull(player("Alice").getItemInHand());
		run("Alice: /gui");
		// A click on slot 0 of the main GUI must not throw.
		plugin.onClick(new InventoryClickEvent(player("Alice"), player("Alice").getHandle().openInventory, 0));
	}
}
