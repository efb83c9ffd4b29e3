// Stand-in for Bukkit's world.
package org.bukkit;

public class World {

	private String _name;

	public World(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}
}
