/*
 * Calls the plugin's helper methods and the GrRPlayer profile directly, without going through
 * commands. These cover game-mode and time parsing, duration arithmetic, colour codes, weather
 * names, config text, saved coordinates and custom items. Each test shows the expected result for
 * sample inputs, including what unknown input returns.
 */
package de.cyrinix.grrcommands;

import static org.junit.Assert.*;

import de.velderio.grrcommands.Objects.GrRPlayer;
import java.io.File;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.WeatherType;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Test;

public class HelpersTest extends ServerTest {

	@Test
	public void profile() throws Exception {
		GrRPlayer g = new GrRPlayer(player("Bob"));
		// Bob already has a profile, written when he joined the test server.
		assertTrue(g.existProfile());
		g.deleteProfile();
		assertFalse(g.existProfile());
		g.createProfile();
		g.saveProfile();
		// After saving, the file shows the default ban time of -1 from createProfile.
		assertTrue(read("players.yml").contains("ban-time: -1"));
		g.setBanned(true);
		g.setBanTime(60);
		g.setBanGrund("b");
		g.setMuted(true);
		// 5000000000 is larger than an int, so the mute time must be stored and read back as a
		// long.
		g.setMuteTime(5000000000L);
		g.setMuteGrund("m");
		g.saveProfile();
		assertTrue(g.isBanned() && g.isMuted());
		assertEquals(60, g.getBanTime());
		assertEquals(5000000000L, g.getMuteTime());
		assertEquals("b m", g.getBanGrund()+" "+g.getMuteGrund());
		// createProfile stores "" at the location keys, so the getters find no World and return
		// null.
		assertNull(g.getLogoutLocation());
		assertNull(g.getRespawnLocation());
		assertNull(g.getLastLocation());
		g.setLogoutLocation(new Location(g.getWorld(), 1, 2, 3));
		g.setRespawnLocation(new Location(g.getWorld(), 4, 5, 6));
		g.setLastLocation(new Location(g.getWorld(), 7, 8, 9));
		assertEquals("world 1.0 2.0 3.0 0.0 0.0", g.getLogoutLocation().toString());
		assertEquals("world 4.0 5.0 6.0 0.0 0.0", g.getRespawnLocation().toString());
		assertEquals("world 7.0 8.0 9.0 0.0 0.0", g.getLastLocation().toString());
		assertEquals("Bob", ((SkullMeta) g.getSkull().getItemMeta()).getOwner());
		player("Bob").getHandle().ping = 42;
		assertEquals(42, g.getPing());
		// The lookup ignores case, so "alice" finds Alice.
		assertEquals("Alice", GrRPlayer.getPlayer("alice").getName());
		assertNull(GrRPlayer.getPlayer("Nobody"));
	}

	@Test
	public void gameModes(){
		assertEquals(GameMode.SURVIVAL, plugin.stringToGM("0"));
		assertEquals(GameMode.CREATIVE, plugin.stringToGM("kreativ"));
		assertEquals(GameMode.ADVENTURE, plugin.stringToGM("adventure"));
		assertEquals(GameMode.SPECTATOR, plugin.stringToGM("3"));
		// Unknown names return null from both game-mode helpers.
		assertNull(plugin.stringToGM("x"));
		assertEquals("Überleben", plugin.stringToGMS("survival"));
		assertEquals("Kreativ", plugin.stringToGMS("1"));
		assertEquals("Abenteuer", plugin.stringToGMS("abenteuer"));
		assertEquals("Zuschauer", plugin.stringToGMS("spectator"));
		assertNull(plugin.stringToGMS("x"));
	}

	@Test
	public void times(){
		long[] z = {100, 6000, 18000, 3000, 9000, 12000, 0};
		String[] s = {"100", "tag", "night", "früh", "afternoon", "abend", "x"};
		for(int i = 0; i < z.length; i++){
			// Named times map to ticks. For example, "tag" gives 6000 and "night" gives 18000,
			// while unknown text gives 0.
			assertEquals(s[i], z[i], plugin.uzt(s[i]));
		}
		// "7" means 7:00, which is 1 hour after the 6:00 tick origin, so 1000 ticks. Non-numeric
		// input gives 0.
		assertEquals(1000, plugin.urzt("7"));
		assertEquals(0, plugin.urzt("x"));
		assertEquals("6:00 0:00 12:30", plugin.parseTime(0)+" "+plugin.parseTime(18000)+" "+plugin.parseTime(6500));
		// "amount:unit" is converted to milliseconds, for example "2:h" = 7200000. An unknown unit
		// returns the bare amount, 2.
		assertEquals(2000+120000+7200000+172800000+2, plugin.zeitUmrechnen("2:s")+plugin.zeitUmrechnen("2:m")
			+plugin.zeitUmrechnen("2:h")+plugin.zeitUmrechnen("2:d")+plugin.zeitUmrechnen("2:x"));
		// 90061000 ms is 90061 s, which is 86400 + 3600 + 60 + 1, so 1 day, 1 hour, 1 minute and 1
		// second.
		assertEquals("§61 §3Tage, §61 §3Stunden, §61 §3Minuten und §61 §3Sekunden", plugin.zeitUmrechnenZuruck(90061000));
		assertTrue(plugin.isNumeric("12") && plugin.isDateUnit("h"));
		assertFalse(plugin.isNumeric("a") || plugin.isDateUnit("x"));
	}

	@Test
	public void texts(){
		String[] c = "schwarz dark_blue &2 dunkeltuerkis dark_red &5 orange hellgrau gray &9 gruen aqua &c rosa yellow &f reset fett &o durchstreichen underlined &k".split(" ");
		for(int i = 0; i < c.length; i++){
			// Name or code number i must become "§" followed by character i of that string. For
			// example, "reset" is the 17th entry and gives "§r".
			assertEquals(c[i], "§"+"0123456789abcdefrlomnk".charAt(i), plugin.uct(c[i]));
		}
		// Text that is not a known colour is returned unchanged.
		assertEquals("foo", plugin.uct("foo"));
		assertEquals(WeatherType.CLEAR, plugin.uwt("klar"));
		assertEquals(WeatherType.DOWNFALL, plugin.uwt("regen"));
		assertNull(plugin.uwt("x"));
		assertEquals("§ax§b", plugin.useFormattings("&ax&b"));
		plugin.getConfig().set("t", "%botprefix%&a%player%");
		// %botprefix% and %player% are filled in, and "&a" becomes a colour code.
		assertEquals(plugin.grrBotPrefix+"§aBob", plugin.cfgString("t", player("Bob")));
		plugin.sendMessage(player("Bob"), "[\"\",{\"text\":\"[UUID]\",\"clickEvent\":{}}]");
		assertEquals("[UUID]", last("Bob"));
	}

	@Test
	public void coords(){
		File f = new File("plugins/GrRCommands/t.yml");
		run("Bob move 1 2 3");
		plugin.saveCoords(f, new YamlConfiguration(), player("Bob"), "W.a", "a");
		YamlConfiguration d = YamlConfiguration.loadConfiguration(f);
		// The saved coordinates are read back as a location, and they come back unchanged even
		// though Alice is passed as the player.
		assertEquals("world 1.0 2.0 3.0 0.0 0.0", plugin.loadCoords(d, "W.a", player("Alice")).toString());
		assertEquals("a", plugin.getSaveName(d, "W.a"));
	}

	@Test
	public void items(){
		ItemStack i = plugin.createCustomItem(Material.BOOK, "n", "l", 2);
		// The display name, the single lore line and the stack amount all come from the arguments.
		assertEquals("n [l] 2", i.getItemMeta().getDisplayName()+" "+i.getItemMeta().getLore()+" "+i.getAmount());
		assertEquals("Bob", ((SkullMeta) plugin.getCustomSkull("Bob").getItemMeta()).getOwner());
	}
}
