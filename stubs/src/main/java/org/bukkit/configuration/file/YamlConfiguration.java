// Stand-in for the Minecraft server's org.bukkit.configuration.file.YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;

public class YamlConfiguration extends FileConfiguration {

	/** The file's values; a missing or broken file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration config = new YamlConfiguration();
		if(file.exists()){
			try{
				config.load(file);
			}catch(IOException | InvalidConfigurationException e){
				e.printStackTrace();
			}
		}
		return config;
	}
}
