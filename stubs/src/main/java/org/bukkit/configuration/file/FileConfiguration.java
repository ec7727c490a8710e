// Stand-in for the Minecraft server's org.bukkit.configuration.file.FileConfiguration: values under dotted paths, kept in a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final Options options = new Options();

	public class Options {
		private String header;
		private boolean copyDefaults;

		public Options header(String header){
			this.header = header;
			return this;
		}

		public Options copyDefaults(boolean copyDefaults){
			this.copyDefaults = copyDefaults;
			return this;
		}
	}

	public Options options(){
		return options;
	}

	public void addDefault(String path, Object value){
		defaults.put(path, value);
	}

	/** The value under the path, a nested section as a map, or null. */
	public Object get(String path){
		// A nested path yields a plain map here, where Bukkit yields a ConfigurationSection.
		Object o = find(path);
		return o != null ? o : defaults.get(path);
	}

	private Object find(String path){
		Object o = root;
		for(String key : path.split("\\.")){
			o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		}
		return o;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value){
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for(int i = 0; i < keys.length - 1; i++){
			Object o = section.get(keys[i]);
			if(!(o instanceof Map)){
				if(value == null){
					return;
				}
				o = new LinkedHashMap<String, Object>();
				section.put(keys[i], o);
			}
			section = (Map<String, Object>) o;
		}
		if(value == null){
			section.remove(keys[keys.length - 1]);
		}else{
			section.put(keys[keys.length - 1], value);
		}
	}

	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path){
		Object o = get(path);
		return o == null ? null : o.toString();
	}

	private Number getNumber(String path){
		Object o = get(path);
		return o instanceof Number ? (Number) o : 0;
	}

	public int getInt(String path){ return getNumber(path).intValue(); }
	public long getLong(String path){ return getNumber(path).longValue(); }
	public double getDouble(String path){ return getNumber(path).doubleValue(); }

	public void save(File file) throws IOException {
		if(options.copyDefaults){
			for(Map.Entry<String, Object> d : defaults.entrySet()){
				if(find(d.getKey()) == null){
					set(d.getKey(), d.getValue());
				}
			}
		}
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		if(file.getAbsoluteFile().getParentFile() != null){
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
		try(Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)){
			if(options.header != null){
				out.write("# "+options.header.replace("\n", "\n# ")+"\n");
			}
			if(!root.isEmpty()){
				new Yaml(dump).dump(root, out);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void load(File file) throws IOException, InvalidConfigurationException {
		try(Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)){
			Object loaded = new Yaml().load(in);
			// A top level that is not a map, or an empty file, leaves the configuration empty;
			// Bukkit's YamlConfiguration throws InvalidConfigurationException when the top level
			// is not a map.
			root = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<String, Object>();
		}catch(YAMLException e){
			throw new InvalidConfigurationException(e);
		}
	}
}
