// Stand-in for the Minecraft server's org.bukkit.plugin.PluginDescriptionFile: what a plug-in's plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream in){
		this.yaml = new Yaml().load(in);
	}

	/**
	 * A missing key gives the text null, where the API rejects a plugin.yml without name, version
	 * or main.
	 */
	public String getName(){ return String.valueOf(yaml.get("name")); }
	public String getVersion(){ return String.valueOf(yaml.get("version")); }
	public String getMain(){ return String.valueOf(yaml.get("main")); }
	public String getWebsite(){ return (String) yaml.get("website"); }

	@SuppressWarnings("unchecked")
	public List<String> getAuthors(){
		Object authors = yaml.get("authors");
		return authors instanceof List ? (List<String>) authors : new ArrayList<String>();
	}

	/** Each command's name with its settings (description, usage), in the file's order. */
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands(){
		Object commands = yaml.get("commands");
		return commands instanceof Map ? (Map<String, Map<String, Object>>) commands : new LinkedHashMap<String, Map<String, Object>>();
	}
}
