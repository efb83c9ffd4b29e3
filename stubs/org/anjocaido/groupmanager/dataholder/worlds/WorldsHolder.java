// Stand-in for GroupManager's WorldsHolder; the stand-in server has one world.
package org.anjocaido.groupmanager.dataholder.worlds;

import org.anjocaido.groupmanager.dataholder.OverloadedWorldHolder;
import org.anjocaido.groupmanager.permissions.AnjoPermissionsHandler;
import org.bukkit.entity.Player;

/**
 * Ignores the player, so every call returns the one shared world data, while GroupManager picks
 * the player's own world.
 */
public class WorldsHolder {

	private OverloadedWorldHolder _worldData = new OverloadedWorldHolder();

	public OverloadedWorldHolder getWorldData(Player player) {
		return _worldData;
	}

	public AnjoPermissionsHandler getWorldPermissions(Player player) {
		return new AnjoPermissionsHandler(_worldData);
	}
}
