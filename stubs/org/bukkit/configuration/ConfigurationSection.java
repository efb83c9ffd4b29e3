// Stand-in for Bukkit's ConfigurationSection.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {

	protected Map<String, Object> _map;

	public ConfigurationSection(Map<String, Object> map) {
		_map = map;
	}

	/**
	 * Ignores deep: only top-level keys come back, whereas Bukkit adds nested paths when deep is
	 * true.
	 */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<String>(_map.keySet());
	}

	private Object get(String path) {
		Object value = _map;
		for(String key : path.split("\\.")) {
			if(!(value instanceof Map)) return null;
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		if(path.isEmpty()) return this;
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = _map;
		for(int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		}
		if(value == null) {
			map.remove(keys[keys.length - 1]);
		}else {
			map.put(keys[keys.length - 1], value);
		}
	}
}
