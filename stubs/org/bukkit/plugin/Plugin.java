// Stand-in for a Bukkit plug-in.
package org.bukkit.plugin;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;

public class Plugin {

	private String _name;
	private Server _server;
	private File _dataFolder;
	private YamlConfiguration _config;

	/**
	 * Must run before onEnable or any getter; Bukkit's loader sets these itself.
	 */
	public void init(String name, Server server, File dataFolder) {
		_name = name;
		_server = server;
		_dataFolder = dataFolder;
	}

	public void onEnable() {}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public String getName() {
		return _name;
	}

	public Server getServer() {
		return _server;
	}

	public File getDataFolder() {
		return _dataFolder;
	}

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	public YamlConfiguration getConfig() {
		if(_config == null) reloadConfig();
		return _config;
	}

	public void saveDefaultConfig() {
		File file = new File(_dataFolder, "config.yml");
		try {
			_dataFolder.mkdirs();
			if(!file.exists()) Files.copy(getResource("config.yml"), file.toPath());
		}catch(IOException e) {
			e.printStackTrace();
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(_dataFolder, "config.yml"));
		}catch(IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike Bukkit, no defaults from the bundled config.yml are attached.
	 */
	public void reloadConfig() {
		_config = new YamlConfiguration();
		try {
			_config.load(new File(_dataFolder, "config.yml"));
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
}
