// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	/**
	 * Just four of Bukkit's colour and format codes exist here.
	 */
	GREEN('a'), RED('c'), BOLD('l'), RESET('r');

	private char _code;

	ChatColor(char code) {
		_code = code;
	}

	public String toString() {
		return "\u00A7" + _code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9A-Fa-fK-Ok-oRr])", "\u00A7");
	}

	public static String stripColor(String text) {
		return text.replaceAll("\u00A7[0-9A-Fa-fK-Ok-oRr]", "");
	}
}
