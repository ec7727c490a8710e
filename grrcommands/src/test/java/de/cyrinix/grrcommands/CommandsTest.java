/*
 * End-to-end tests for the plugin's chat commands, run against a test server provided by
 * ServerTest. Each step in run is a line such as "Alice: /cmd" for a player, a bare "/cmd" for the
 * console, "block /cmd" for a command block, or an action such as "Alice move x y z". The
 * assertions read back the last message each sender received, the game state, or the plugin's YAML
 * files. In every scenario, Alice has the command permissions and Bob does not.
 */
package de.cyrinix.grrcommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

import de.velderio.grrcommands.Objects.GrRPlayer;

public class CommandsTest extends ServerTest {
	/**
	 * Chat prefix the tests expect in front of most plugin replies.
	 */
	static final String PREFIX = "§6[§bGrR§c-§aClan§6] §3";

	private String noPerm(){
		return PREFIX+plugin.noPerm;
	}

	/**
	 * Coordinates as an array, where index 0 is x and index 1 is y.
	 */
	private double[] at(String name){
		return new double[]{player(name).getLocation().getX(), player(name).getLocation().getY(), player(name).getLocation().getZ()};
	}

	@Test
	public void gTogglesCreativeAndSurvivalForPlayersOnly(){
		// One toggle makes Alice creative. The second toggle, in the next run, returns her to
		// survival, Bob is refused, and the console gets the players-only reply.
		run("Alice: /g");
		assertEquals(GameMode.CREATIVE, player("Alice").getGameMode());
		run("Alice: /g", "Bob: /g", "/g");
		assertEquals(GameMode.SURVIVAL, player("Alice").getGameMode());
		assertEquals(noPerm(), last("Bob"));
		assertEquals(plugin.cmdsend, last("CONSOLE"));
	}

	@Test
	public void ccClearsEveryChatAndSaysWho(){
		int before = messages("Bob").size();
		run("/cc");
		// The clear pushes 101 more lines to Bob, and the last of them is the announcement naming
		// the console.
		assertEquals(before + 101, messages("Bob").size());
		assertEquals(PREFIX+"Der Chat wurde von der §6Konsole §3geleert!", last("Bob"));
		run("Alice: /cc");
		assertTrue(last("Bob").contains("§dAlice"));
		run("block /cc");
		assertTrue(last("Bob").contains("Befehlsblock"));
		run("Bob: /cc");
		assertEquals(noPerm(), last("Bob"));
	}

	@Test
	public void pccClearsOwnOrAnothersChat(){
		run("Alice: /pcc");
		assertEquals(PREFIX+"Du hast deinen Chat geleert!", last("Alice"));
		// The line just before the confirmation is a newline, because the clearing lines come
		// before the reply.
		assertEquals("\n", messages("Alice").get(messages("Alice").size() - 2));
		run("/pcc Bob");
		assertTrue(last("Bob").contains("Konsole"));
		run("Alice: /pcc Bob");
		assertTrue(last("Bob").contains("§dAlice"));
		run("block /pcc Alice");
		assertTrue(last("Alice").contains("Befehlsblock"));
		run("Bob: /pcc Alice");
		assertEquals(noPerm(), last("Bob"));
		run("/pcc Nobody");
		assertEquals(PREFIX+plugin.playerNull, last("CONSOLE"));
	}

	@Test
	public void gmaSetsEverybodysMode(){
		run("Alice: /gma kreativ");
		assertEquals(GameMode.CREATIVE, player("Bob").getGameMode());
		assertEquals(PREFIX+"Der Spielmodus aller Spieler wurde von §dAlice §3auf §6Kreativ §3gesetzt!", last("Bob"));
		run("/gma 2");
		assertEquals(GameMode.ADVENTURE, player("Alice").getGameMode());
		// Running with no mode and with the out-of-range value 9 both produce the usage text
		// listing 0 to 3.
		run("/gma", "/gma 9");
		assertEquals(PREFIX+"/gma <0|1|2|3>", last("CONSOLE"));
		run("Bob: /gma 3");
		assertEquals(noPerm(), last("Bob"));
		// Bob's refused attempt leaves everybody in the adventure mode set by the earlier "/gma
		// 2".
		assertEquals(GameMode.ADVENTURE, player("Alice").getGameMode());
	}

	@Test
	public void gmSetsOwnOrAnothersMode(){
		run("Alice: /gm 1", "Alice: /gm spectator Bob");
		assertEquals(GameMode.CREATIVE, player("Alice").getGameMode());
		assertEquals(GameMode.SPECTATOR, player("Bob").getGameMode());
		run("/gm 2 Bob");
		assertEquals(GameMode.ADVENTURE, player("Bob").getGameMode());
		assertTrue(last("Bob").contains("Konsole"));
		run("Bob: /gm 0", "/gm 1");
		assertEquals(noPerm(), last("Bob"));
		assertEquals(plugin.cmdsend, last("CONSOLE"));
		// Mode 4 is rejected with the usage text, and the unknown target gives the not-found
		// message. The usage line is therefore second to last, and Alice keeps creative mode.
		run("Alice: /gm 4", "Alice: /gm 0 Nobody");
		assertEquals(GameMode.CREATIVE, player("Alice").getGameMode());
		assertEquals(PREFIX+plugin.playerNull, last("Alice"));
		assertEquals(PREFIX+"/gm <0|1|2|3> [<spieler>]", messages("Alice").get(messages("Alice").size() - 2));
	}

	@Test
	public void broadcastTurnsAndCodesIntoColours(){
		run("/broadcast &aHallo Welt");
		// The arguments are joined with a trailing space, and "&a" becomes a colour code.
		assertEquals(plugin.grrBotPrefix+"§aHallo Welt ", last("Bob"));
		run("Bob: /broadcast x");
		// The test expects this refusal without the chat prefix.
		assertEquals(plugin.noPerm, last("Bob"));
	}

	@Test
	public void afkTogglesAndIsAnnounced(){
		run("Alice: /afk");
		assertEquals(plugin.grrBotPrefix+"§dAlice §aist nun afk!", last("Bob"));
		run("Alice: /afk");
		assertTrue(last("Bob").endsWith("nicht mehr afk!"));
		// Toggling twice must leave the plugin's afk set empty.
		assertTrue(GrRCommands.afk.isEmpty());
	}

	@Test
	public void vanishHidesFromAllWithInvisibility(){
		run("Alice: /vanish");
		assertFalse(player("Bob").canSee(player("Alice")));
		assertEquals(PotionEffectType.INVISIBILITY, player("Alice").getHandle().effects.get(0).getType());
		// Vanishing announces a fake leave message to the other players.
		assertEquals(plugin.grrBotPrefix+"§dAlice §ahat den Server verlassen!", last("Bob"));
		run("Alice: /vanish");
		assertTrue(player("Bob").canSee(player("Alice")));
		assertTrue(player("Alice").getHandle().effects.isEmpty());
		// A player who joins after Alice vanished must also be unable to see her.
		run("Alice: /vanish", "join Carl");
		assertFalse(player("Carl").canSee(player("Alice")));
	}

	@Test
	public void maxlebenBetweenOneAndFiveHundred(){
		run("Alice: /maxleben 40", "Alice: /maxleben 30 Bob");
		assertEquals(40, player("Alice").getMaxHealth(), 0);
		assertEquals(30, player("Bob").getMaxHealth(), 0);
		// Both 0 and 501 lie outside 1 to 500, so Alice keeps 40 and gets the range message.
		run("Alice: /maxleben 0", "Alice: /maxleben 501");
		assertEquals(40, player("Alice").getMaxHealth(), 0);
		assertEquals(PREFIX+"Die maximale Herzenanzahl liegt zwischen §c1 §3und §c500§3!", last("Alice"));
		run("/maxleben 50 Bob", "block /maxleben 60 Nobody");
		assertEquals(50, player("Bob").getMaxHealth(), 0);
		// A command block aiming at an unknown player gets no reply at all.
		assertNull(last("CommandBlock"));
	}

	@Test
	public void lebenSetsHealth(){
		run("Alice: /leben 10", "/leben 5 Bob");
		assertEquals(10, player("Alice").getHealth(), 0);
		assertEquals(5, player("Bob").getHealth(), 0);
		run("/leben 5 Nobody");
		assertEquals(PREFIX+plugin.playerNull, last("CONSOLE"));
		// 30 is above the maximum of 20, so both players keep their earlier health.
		run("Alice: /leben 30", "Alice: /leben 30 Bob");
		assertEquals(10, player("Alice").getHealth(), 0);
		assertEquals(5, player("Bob").getHealth(), 0);
		assertEquals(PREFIX+"Die Herzenanzahl liegt zwischen §c1 §3und §c20§3!", last("Alice"));
	}

	@Test
	public void warpsAreSetUsedAndDeleted() throws Exception {
		// Warp names ignore case, so "base" is refused after "Base" exists, and the saved file
		// keeps the first position, x = 10.
		run("Alice move 10 70 10", "Alice: /setwarp Base", "Alice move 0 64 0", "Alice: /setwarp base");
		assertEquals(PREFIX+"§cDieser Warp existiert bereits!", last("Alice"));
		assertTrue(read("warps.yml").contains("X: 10.0"));
		run("Alice: /warp base");
		assertEquals(10, at("Alice")[0], 0);
		run("/delwarp base", "Alice: /warp base");
		assertEquals(PREFIX+"§cDieser Warp existiert nicht!", last("Alice"));
		// Deleting the warp also removes its name from warps.yml.
		assertFalse(read("warps.yml").contains("base"));
	}

	@Test
	public void pingFromTheConnection(){
		// The reply shows the handle's raw ping field, as read by GrRPlayer.getPing.
		player("Bob").getHandle().ping = 42;
		run("Alice: /ping Bob");
		assertEquals(PREFIX+"§dBob§3´s Ping: §c42", last("Alice"));
		player("Alice").getHandle().ping = 7;
		run("Alice: /ping", "/ping Nobody");
		assertEquals(PREFIX+"Dein Ping: §c7", last("Alice"));
		assertEquals(PREFIX+plugin.playerNull, last("CONSOLE"));
	}

	@Test
	public void grrcommandsInfoPluginsHelpAndUsage(){
		run("/grrcommands info");
		assertTrue(last("CONSOLE").contains("v§c1.0") && last("CONSOLE").contains("Cyrinix, Velderio"));
		run("/grrcommands pl");
		assertTrue(last("CONSOLE").contains("WorldEdit"));
		run("/grrcommands rl");
		// Reloading from the console is refused with the prefixed permission text.
		assertEquals(PREFIX+plugin.noPerm, last("CONSOLE"));
		run("/grrcommands help");
		assertTrue(messages("CONSOLE").contains("§6/heal §7- §3Heilt dich oder einen Spieler"));
		assertEquals("§6/kickall §7- §3Kickt alle Spieler", last("CONSOLE"));
		run("/grrcommands x");
		assertTrue(last("CONSOLE").startsWith("/grrcommands <rl|pl|info|help>"));
		int before = messages("Bob").size();
		run("Bob: /grrcommands pl");
		// A player without permission gets no reply at all, so Bob's message count does not
		// change.
		assertEquals(before, messages("Bob").size());
	}

	@Test
	public void homesArePerPlayer() throws Exception {
		run("Alice move 5 64 5", "Alice: /sethome haus", "Alice move 0 64 0", "Alice: /home haus");
		assertEquals(5, at("Alice")[0], 0);
		assertTrue(read("homes.yml").contains("Alice"));
		// Bob is refused, not given a not-found message, for Alice's home name.
		run("Bob: /home haus");
		assertEquals(noPerm(), last("Bob"));
		run("Alice: /delhome haus", "Alice: /home haus");
		assertEquals(PREFIX+"§cDein Home mit dem Namen §6haus §cexistiert nicht!", last("Alice"));
		// Without a home name, only the usage line is sent.
		run("Alice: /delhome");
		assertEquals(PREFIX+"/delhome <homename>", last("Alice"));
	}

	@Test
	public void flyToggles(){
		run("Alice: /fly");
		assertTrue(player("Alice").getAllowFlight());
		run("/fly Bob");
		assertTrue(player("Bob").getAllowFlight());
		// Alice's toggle turns Bob's flight back off. The unknown name then gives the not-found
		// message.
		run("Alice: /fly Bob", "Alice: /fly Nobody");
		assertFalse(player("Bob").getAllowFlight());
		assertEquals(PREFIX+plugin.playerNull, last("Alice"));
	}

	@Test
	public void invAndEnderchestOpenAnothersInventories(){
		run("Alice: /inv Bob");
		// The opened inventory must be Bob's own inventory object, not a copy.
		assertSame(player("Bob").getInventory(), player("Alice").getHandle().openInventory);
		run("Alice: /enderchest Bob");
		assertSame(player("Bob").getEnderChest(), player("Alice").getHandle().openInventory);
		run("Alice: /inv Nobody");
		assertEquals(PREFIX+plugin.playerNull, last("Alice"));
		run("Bob: /inv Alice", "Bob: /enderchest Alice");
		assertEquals(noPerm(), last("Bob"));
		assertNull(player("Bob").getHandle().openInventory);
	}

	@Test
	public void healAndFeed(){
		player("Bob").setHealth(3);
		player("Bob").setFoodLevel(2);
		run("Alice: /heal Bob", "/feed Bob");
		assertEquals(20, player("Bob").getHealth(), 0);
		assertEquals(20, player("Bob").getFoodLevel());
		// Feeding also sets saturation to 3.
		assertEquals(3, player("Bob").getSaturation(), 0);
		player("Alice").setHealth(1);
		run("Alice: /heal", "Bob: /feed");
		assertEquals(20, player("Alice").getHealth(), 0);
		assertEquals(noPerm(), last("Bob"));
		// Both the console and the command block get the prefixed not-found message.
		run("/heal Nobody", "block /feed Nobody");
		assertEquals(PREFIX+plugin.playerNull, last("CONSOLE"));
		assertEquals(PREFIX+plugin.playerNull, last("CommandBlock"));
	}

	@Test
	public void hideFromOnePlayer(){
		run("Alice: /hide Bob");
		assertFalse(player("Bob").canSee(player("Alice")));
		assertEquals(plugin.grrBotPrefix+"§dAlice §ahat den Server verlassen!", last("Bob"));
		run("Alice: /hide Bob reset");
		assertTrue(player("Bob").canSee(player("Alice")));
		// Resetting twice reports that Bob can already see Alice.
		run("Alice: /hide Bob reset");
		assertTrue(last("Alice").contains("bereits"));
	}

	@Test
	public void spawnIsSetAndUsed() throws Exception {
		run("Alice: /spawn");
		// Before any spawn is set, /spawn replies with a hint pointing to /setspawn.
		assertEquals(PREFIX+"§cDer Spawn wurde noch nicht gesetzt!\n§3/setspawn", last("Alice"));
		run("Alice move 3 80 3", "Alice: /setspawn", "Alice move 0 64 0", "Alice: /spawn");
		assertEquals(80, at("Alice")[1], 0);
		assertTrue(read("data.yml").contains("Spawn"));
	}

	@Test
	public void skullAndHat(){
		run("Alice: /hat");
		assertEquals(PREFIX+"§cDu hältst kein Item in der Hand!", last("Alice"));
		run("Alice: /skull", "Alice: /skull Notch");
		// The second skull lands in slot 1 with the requested owner.
		assertEquals("Notch", ((SkullMeta) player("Alice").getInventory().getItem(1).getItemMeta()).getOwner());
		run("Alice: /hat");
		// /hat moves the held head onto the helmet slot and leaves the hand empty.
		assertEquals("Alice", ((SkullMeta) player("Alice").getInventory().getHelmet().getItemMeta()).getOwner());
		assertNull(player("Alice").getItemInHand());
		run("Alice: /skull Bob", "Alice: /hat");
		// With a helmet already worn, /hat swaps, so Alice's earlier head comes back to the hand.
		assertEquals("Alice", ((SkullMeta) player("Alice").getItemInHand().getItemMeta()).getOwner());
	}

	@Test
	public void sudoRunsCommandsOrChat(){
		run("Alice: /sudo Bob /gm 1");
		// The forced command runs with Bob's permissions, so Bob gets the refusal while Alice is
		// told it ran.
		assertEquals(noPerm(), last("Bob"));
		assertEquals(PREFIX+"§dBob §3hat den Befehl erfolgreich ausgeführt!", last("Alice"));
		run("/sudo Bob Hallo Welt");
		// Text without a slash is sent as Bob's chat, and the joined words keep a trailing space.
		assertEquals("<Bob> Hallo Welt ", last("Alice"));
	}

	@Test
	public void tpaAndTphBringPlayers(){
		run("Alice move 10 70 10", "Alice: /tpa");
		// /tpa brings the other players to Alice, so Bob reaches y = 70.
		assertEquals(70, at("Bob")[1], 0);
		// The unknown second name is skipped, and Bob is still brought to x = 20.
		run("Alice move 20 64 20", "Alice: /tph Bob Nobody");
		assertEquals(20, at("Bob")[0], 0);
		assertEquals(PREFIX+"Du hast §dBob §3zu dir teleportiert!", last("Alice"));
	}

	@Test
	public void zeitShowsAndSetsTimeForPlayersConsoleAndCommandBlock(){
		run("Alice: /zeit 6500", "Alice: /zeit");
		// Ticks are shown as a clock where tick 0 is 6:00 and 1000 ticks make an hour. For
		// example, 6500 gives 6 + 6.5 = 12:30, and 18000 gives 24, shown as 0:00.
		assertEquals(PREFIX+"Aktuelle Zeit: §c6500 §3(§612:30§3)", last("Alice"));
		run("/zeit night");
		assertEquals(18000, player("Alice").getWorld().getTime());
		run("block /zeit");
		assertEquals(PREFIX+"Aktuelle Zeit: §c18000 §3(§60:00§3)", last("CommandBlock"));
		run("Bob: /zeit 0");
		assertEquals(noPerm(), last("Bob"));
	}

	@Test
	public void dayAndNight(){
		run("Alice: /night");
		assertEquals(18000, player("Alice").getWorld().getTime());
		run("Alice: /day");
		assertEquals(6000, player("Alice").getWorld().getTime());
	}

	@Test
	public void muteUnmuteTempmute(){
		GrRPlayer bob = new GrRPlayer(player("Bob"));
		run("Alice: /mute Bob Spam im Chat");
		assertTrue(bob.isMuted());
		assertEquals("Spam im Chat ", bob.getMuteGrund());
		run("Alice: /unmute Bob");
		assertFalse(bob.isMuted());
		run("Alice: /tempmute Bob 2 h Werbung");
		assertEquals("Werbung ", bob.getMuteGrund());
		// "2 h" becomes 2 × 3600000 = 7200000 ms added to the current time, with a tolerance of
		// 1000 ms.
		assertEquals(System.currentTimeMillis() + 7200000, bob.getMuteTime(), 1000);
		run("Alice: /unmute Bob", "Alice: /mute Bob", "Bob: hallo");
		// A mute without a duration leaves the mute time at 0, and chat then shows the default
		// reason from the config.
		assertEquals(0, bob.getMuteTime());
		assertEquals(PREFIX+"§cDu darfst nicht schreiben!\nGrund: §6Fehlverhalten im Chat", last("Bob"));
		run("Alice: /tempmute Bob x m");
		// A non-numeric duration and the unknown unit "y" get separate error messages.
		assertEquals(PREFIX+"§cBitte gib eine gültige Zahl an!", last("Alice"));
		run("Alice: /tempmute Bob 5 y");
		assertTrue(last("Alice").startsWith(PREFIX+"§cBitte gebe eine gültige Einheit an"));
	}

	@Test
	public void guiitemAndGuiOpen(){
		run("Alice: /guiitem");
		// Slot 4 of the inventory opened by /guiitem holds the nether star.
		assertEquals(Material.NETHER_STAR, player("Alice").getHandle().openInventory.getItem(4).getType());
		run("Alice: /gui");
		assertEquals("§6[§bGrR§c-§aClan§6] §3GUI §5[BETA]", player("Alice").getHandle().openInventory.getName());
	}

	@Test
	public void topGoesToTheHighestBlock(){
		run("Alice move 4 100 4", "Alice: /top");
		// From y = 100 Alice lands at y = 64, the highest block, while x stays 4.
		assertEquals(64, at("Alice")[1], 0);
		assertEquals(4, at("Alice")[0], 0);
	}

	@Test
	public void speedAndFlyspeedFromOneToTen(){
		// The speed value is divided by 10. For example, walk 5 gives 0.5, fly 10 gives 1.0 and 2
		// gives 0.2.
		run("Alice: /speed 5", "Alice: /flyspeed 10", "Alice: /speed 3 Bob", "Alice: /flyspeed 2 Bob");
		assertEquals(0.5, player("Alice").getWalkSpeed(), 1e-6);
		assertEquals(1.0, player("Alice").getFlySpeed(), 1e-6);
		assertEquals(0.3, player("Bob").getWalkSpeed(), 1e-6);
		assertEquals(0.2, player("Bob").getFlySpeed(), 1e-6);
		// 0 and 11 are rejected with the 1 to 10 message, so the walk speed stays 0.5.
		run("Alice: /speed 0", "Alice: /speed 11");
		assertEquals(PREFIX+"Bitte gebe eine Zahl zwischen 1 und 10 an!", last("Alice"));
		assertEquals(0.5, player("Alice").getWalkSpeed(), 1e-6);
		run("Alice: /speed 5 Nobody");
		assertEquals(PREFIX+plugin.playerNull, last("Alice"));
		run("Alice: /flyspeed 5 Nobody");
		assertEquals(PREFIX+plugin.playerNull, last("Alice"));
	}

	@Test
	public void eraseAndEntitysCount(){
		run("summon item 2", "summon cow", "summon zombie", "summon tnt", "summon arrow", "summon boat", "Alice: /entitys");
		// The 9 counted fit two summoned items, the five other summons and the two players.
		assertEquals(PREFIX+"Geladene Entites in deiner Welt: §c9", last("Alice"));
		run("Alice: /erase items");
		assertEquals(PREFIX+"Entfernte Items: §c2", last("Alice"));
		run("Alice: /erase mobs");
		assertEquals(PREFIX+"Entfernte Mobs: §c2", last("Alice"));
		run("Alice: /erase all", "Alice: /entitys");
		// After "erase all", only 2 entities remain, which matches the two players.
		assertEquals(PREFIX+"Geladene Entites in deiner Welt: §c2", last("Alice"));
	}

	@Test
	public void profilShowsInfoAndButtons(){
		player("Bob").getHandle().ping = 12;
		run("Alice: /profil Bob");
		assertTrue(messages("Alice").contains("§3UUID: §6"+player("Bob").getUniqueId()));
		assertTrue(messages("Alice").contains("§3Ping: §612"));
		assertEquals("[UUID] [TP] [INV] [KICK] [BAN]", last("Alice"));
		// The console gets the players-only reply, Alice without a name gets the usage line, and
		// Bob is refused.
		run("/profil Bob", "Alice: /profil", "Bob: /profil Alice");
		assertEquals(plugin.cmdsend, last("CONSOLE"));
		assertEquals(PREFIX+"/profil <spieler>", last("Alice"));
		assertEquals(noPerm(), last("Bob"));
	}

	@Test
	public void workbenchOpens(){
		run("Alice: /workbench");
		assertEquals("Crafting", player("Alice").getHandle().openInventory.getName());
	}

	@Test
	public void kickallKicksEveryOtherPlayer(){
		CraftPlayer bob = player("Bob");
		run("Alice: /kickall Wartung");
		assertNull(player("Bob"));
		assertEquals(PREFIX+"Du hast alle Spieler gekickt!", last("Alice"));
		// Bob is captured before the kick, because player("Bob") returns null once he is gone.
		assertEquals("kicked: Wartung ", bob.getHandle().messages.get(bob.getHandle().messages.size() - 1));
	}
}
