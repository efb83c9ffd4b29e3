// Stand-in for the GroupManager plug-in.
package org.anjocaido.groupmanager;

import org.anjocaido.groupmanager.dataholder.worlds.WorldsHolder;
import org.bukkit.plugin.java.JavaPlugin;

public class GroupManager extends JavaPlugin {

	private WorldsHolder _worldsHolder = new WorldsHolder();

	public WorldsHolder getWorldsHolder() {
		return _worldsHolder;
	}
}
