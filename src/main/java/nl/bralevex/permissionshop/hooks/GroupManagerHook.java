/*
 * Checks and grants permission nodes through the GroupManager plug-in, which setup() finds by name
 * and which must run before either call. Checks ask the permissions for the player's world; grants
 * add the node to the user with the player's name in that world's data.
 */
package nl.bralevex.permissionshop.hooks;

import org.anjocaido.groupmanager.GroupManager;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Grants and checks nodes through GroupManager, in the player's world.
 */
public class GroupManagerHook {

	private Plugin _plugin;
	private GroupManager _groupManager;
	
	public GroupManagerHook(Plugin plugin) {
		this._plugin = plugin;
	}
	
	public void setup() {
		_groupManager = (GroupManager) _plugin.getServer().getPluginManager().getPlugin("GroupManager");
	}
	
	public boolean hasPermission(Player player, String node) {
		return _groupManager.getWorldsHolder().getWorldPermissions(player).has(player, node);
	}
	
	public void addPermission(Player player, String node) {
		_groupManager.getWorldsHolder().getWorldData(player).getUser(player.getName()).addPermission(node);
	}
}
