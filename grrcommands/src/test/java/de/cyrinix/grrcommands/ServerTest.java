/*
 * Each test gets a fresh server. startServer wipes the plugins folder, resets the plug-in's static
 * state, builds a CraftServer, and loads and enables GrRCommands. It then joins Alice as op, and
 * Bob. Tests drive the server with console lines through run, then check the outcome with last,
 * messages and read.
 */
package de.cyrinix.grrcommands;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.junit.Before;

/** The plug-in as the stand-in server loads it from plugin.yml, with op Alice and Bob online; lines as at the server's console. */
public abstract class ServerTest {
	protected CraftServer server;
	protected GrRCommands plugin;

	@Before
	public void startServer() throws Exception {
		File folder = new File("plugins");
		if(folder.exists()){
			try(Stream<File> files = Files.walk(folder.toPath()).map(p -> p.toFile())){
				// Reverse order puts every path after everything beneath it, so files go before
				// the folders holding them; File.delete cannot remove a folder that still has
				// contents.
				files.sorted(Comparator.reverseOrder()).forEach(File::delete);
			}
		}
		// Static fields outlive each test instance, so they are cleared here; otherwise one test's
		// state would carry into the next.
		GrRCommands.afk.clear();
		GrRCommands.inBed.clear();
		GrRCommands.vanish.clear();
		GrRCommands.players = YamlConfiguration.loadConfiguration(GrRCommands.playersFile);
		server = new CraftServer();
		plugin = (GrRCommands) server.getPluginManager().loadPlugin(getClass().getClassLoader());
		server.enablePlugins();
		run("join Alice", "op Alice", "join Bob");
	}

	protected void run(String... lines){
		for(String line : lines){
			Main.run(server, line);
		}
	}

	protected CraftPlayer player(String name){
		return server.getPlayer(name);
	}

	/** The last message the player (or CONSOLE, CommandBlock) was sent. */
	protected String last(String name){
		List<String> m = messages(name);
		// Null when that sender has not been sent any message yet.
		return m.isEmpty() ? null : m.get(m.size() - 1);
	}

	protected List<String> messages(String name){
		if(name.equals("CONSOLE")){
			return server.getConsoleSender().messages;
		}
		return name.equals("CommandBlock") ? server.getCommandBlock().messages : player(name).getHandle().messages;
	}

	protected String read(String file) throws IOException {
		return Files.readString(new File("plugins/GrRCommands/"+file).toPath());
	}
}
