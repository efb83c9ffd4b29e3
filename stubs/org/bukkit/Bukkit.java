// Stand-in for Bukkit's static access.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

/**
 * The logger is looked up by the name Minecraft, not taken from the server as in Bukkit, and
 * setServer may be called again where Bukkit refuses to redefine the server.
 */
public class Bukkit {

	private static Server _server;

	public static void setServer(Server server) {
		_server = server;
	}

	public static Server getServer() {
		return _server;
	}

	public static PluginManager getPluginManager() {
		return _server.getPluginManager();
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}
}
