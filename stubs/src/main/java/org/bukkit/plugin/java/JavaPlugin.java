// Stand-in for the Minecraft server's org.bukkit.plugin.java.JavaPlugin: a plug-in's main class, with its description and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private static PluginDescriptionFile loading;

	private final PluginDescriptionFile description;
	private FileConfiguration config;

	protected JavaPlugin(){
		this.description = loading;
	}

	/** Reads plugin.yml from the class loader and creates its main class, which knows its description from the start. */
	public static synchronized JavaPlugin load(ClassLoader loader) throws Exception {
		try(InputStream in = loader.getResourceAsStream("plugin.yml")){
			if(in == null){
				throw new IOException("plugin.yml not found");
			}
			loading = new PluginDescriptionFile(in);
		}
		try{
			return (JavaPlugin) loader.loadClass(loading.getMain()).getDeclaredConstructor().newInstance();
		}finally{
			loading = null;
		}
	}

	public PluginDescriptionFile getDescription(){
		return description;
	}

	public File getDataFolder(){
		return new File("plugins", description.getName());
	}

	public Server getServer(){
		return Bukkit.getServer();
	}

	public FileConfiguration getConfig(){
		if(config == null){
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig(){
		// Reads only the data folder's file; the API also sets the config.yml packed in the
		// plug-in's jar as defaults.
		config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
	}

	public void saveConfig(){
		try{
			getConfig().save(new File(getDataFolder(), "config.yml"));
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
