// Stand-in for GroupManager's WorldsHolder.
package org.anjocaido.groupmanager.dataholder.worlds;

import java.util.HashMap;
import java.util.Map;

import org.anjocaido.groupmanager.dataholder.OverloadedWorldHolder;
import org.anjocaido.groupmanager.permissions.AnjoPermissionsHandler;
import org.bukkit.entity.Player;

public class WorldsHolder {

	private Map<String, OverloadedWorldHolder> _worlds = new HashMap<String, OverloadedWorldHolder>();

	public OverloadedWorldHolder getWorldData(Player player) {
		return _worlds.computeIfAbsent(player.getWorld().getName(), name -> new OverloadedWorldHolder());
	}

	public AnjoPermissionsHandler getWorldPermissions(Player player) {
		return new AnjoPermissionsHandler(getWorldData(player));
	}
}
