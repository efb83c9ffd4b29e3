// Stand-in for PermissionsEx: one user a player, in memory.
package ru.tehkode.permissions.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionUser;

/**
 * Makes each user on first request, keyed by the Player object, and keeps it in memory, while
 * PermissionsEx loads users from its backend.
 */
public class PermissionsEx extends JavaPlugin {

	private static Map<Player, PermissionUser> _users = new HashMap<Player, PermissionUser>();

	public static PermissionUser getUser(Player player) {
		return _users.computeIfAbsent(player, key -> new PermissionUser());
	}
}
