// Stand-in for the Bukkit API: a plug-in's config.yml, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private boolean copyDefaults;
	
	public void addDefault(String path, Object value){
		defaults.put(path, value);
	}
	
	/** The value at path, else its default, else null. */
	public String getString(String path){
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}
	
	public Options options(){
		return new Options();
	}
	
	public class Options {
		/** With true, save also writes the defaults that have no value. */
		public Options copyDefaults(boolean value){
			copyDefaults = value;
			return this;
		}
	}
	
	public void load(File file) throws IOException {
		Map<String, Object> read = new Yaml().load(Files.readString(file.toPath()));
		if(read != null){
			values.putAll(read);
		}
	}
	
	public void save(File file) throws IOException {
		Map<String, Object> all = new LinkedHashMap<String, Object>();
		if(copyDefaults){
			all.putAll(defaults);
		}
		all.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(options).dump(all));
	}
}
