// Stand-in for GroupManager's permission checks.
package org.anjocaido.groupmanager.permissions;

import org.anjocaido.groupmanager.dataholder.OverloadedWorldHolder;
import org.bukkit.entity.Player;

public class AnjoPermissionsHandler {

	private OverloadedWorldHolder _worldData;

	public AnjoPermissionsHandler(OverloadedWorldHolder worldData) {
		_worldData = worldData;
	}

	/**
	 * Matches exact user nodes only; GroupManager also resolves groups and wildcards.
	 */
	public boolean has(Player player, String permission) {
		return _worldData.getUser(player.getName()).getPermissionList().contains(permission);
	}
}
