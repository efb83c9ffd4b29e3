/*
 * Keeps a static registry of Config objects by name, each built from a .yml resource bundled with
 * the plugin or from a .yml file in a folder. setPlugin must run before addConfig or
 * loadConfigFolder, since both pass the stored plugin to each Config.
 */
package nl.bralevex.utils.configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;

import org.bukkit.plugin.Plugin;

public class ConfigManager {

	private static Plugin _plugin = null;
	
	static HashMap<String, Config>	_configs = new HashMap<String, Config>();

	private ConfigManager() {}

	// SET THE PLUGIN THAT OWNS THE CONFIGS
	public static void setPlugin(Plugin plugin) {
		
		_plugin = plugin;
	}

	// ADD A CONFIG WITHOUT PATH
	public static void addConfig(String name) {
		
		_configs.put(name, new Config(name + ".yml", "", _plugin.getResource(name + ".yml"), _plugin));
	}

	// ADD A CONFIG WITH A PATH
	public static void addConfig(String name, String path) {
		
		_configs.put(name, new Config(name + ".yml", path, _plugin.getResource(name + ".yml"), _plugin));
	}

	public static Config getConfig(String name) {
		
		return _configs.get(name);
	}

	public static void reloadAll() {
		
		for(Config config : _configs.values()) {
			
			config.reload();
		}
	}
	
	// LOAD IN CONFIG-FOLDER
	public static void loadConfigFolder(String path) {
		
		File folder = new File(path);
		File[] files = folder.listFiles();
		// listFiles returns null when the path is not a readable directory, and then nothing is
		// loaded.
		if(files == null) return;
		for(File file : files) {

			if(!file.getName().endsWith(".yml")) continue;
			try {
				
				FileInputStream inputStream = new FileInputStream(file);
				// The key drops .yml, so a.yml becomes "a" and replaces any Config already stored
				// under that name.
				String name = file.getName().replace(".yml", "");
				_configs.put(name, new Config(file.getName(), "", inputStream, _plugin));
			} catch (FileNotFoundException e) {

				e.printStackTrace();
			}
		}
	}
}
