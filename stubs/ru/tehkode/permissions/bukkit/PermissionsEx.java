// Stand-in for the PermissionsEx plug-in.
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx extends JavaPlugin {

	private Map<String, PermissionUser> _users = new HashMap<String, PermissionUser>();

	public static PermissionUser getUser(Player player) {
		PermissionsEx plugin = (PermissionsEx) Bukkit.getPluginManager().getPlugin("PermissionsEx");
		return plugin._users.computeIfAbsent(player.getName(), name -> new PermissionUser());
	}
}
