package nl.bralevex.utils.configuration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class Config {

	private File _file;
	private YamlConfiguration _data = new YamlConfiguration();

	// A missing file is copied from the default stream, if any.
	public Config(String fileName, String path, InputStream defaultStream, Plugin plugin) {
		
		File folder = path.isEmpty() ? plugin.getDataFolder() : new File(plugin.getDataFolder(), path);
		_file = new File(folder, fileName);
		try {
			
			folder.mkdirs();
			if(!_file.exists() && defaultStream != null) Files.copy(defaultStream, _file.toPath());
		} catch (IOException e) {

			e.printStackTrace();
		}
		reload();
	}

	public YamlConfiguration getData() {
		
		return _data;
	}

	// Rereads into the same data, so sections taken from it see new values.
	public void reload() {
		
		try {
			
			_data.load(_file);
		} catch (IOException e) {

			e.printStackTrace();
		}
	}
}
