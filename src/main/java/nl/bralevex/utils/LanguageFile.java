/*
 * Looks up a message in a configuration section, fills its numbered placeholders and applies
 * ampersand color codes.
 */
package nl.bralevex.utils;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;

public class LanguageFile {

	ConfigurationSection _config;

	public LanguageFile(ConfigurationSection config) {

		_config = config;
	}

	public String getTranslation(String key, String... args) {

		String rawString = _config.getString(key);

		// Argument i replaces every {i}, so with args "Bob", {0} becomes Bob.
		for (int i = 0; i < args.length; i++)
			rawString = rawString.replace("{" + i + "}", args[i]);

		return ChatColor.translateAlternateColorCodes('&', rawString);
	}
}
