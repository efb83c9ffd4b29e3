// Stand-in for Bukkit's YAML file.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {

	public YamlConfiguration() {
		super(new LinkedHashMap<String, Object>());
	}

	public void load(File file) throws IOException {
		try(InputStream input = new FileInputStream(file)) {
			Map<String, Object> map = new Yaml().load(input);
			_map = map == null ? new LinkedHashMap<String, Object>() : map;
		}
	}

	public void save(File file) throws IOException {
		// SnakeYAML's default dump writes maps of plain values inline, unlike Bukkit's block
		// style.
		Files.write(file.toPath(), new Yaml().dump(_map).getBytes("UTF-8"));
	}
}
