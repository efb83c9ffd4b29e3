// Stand-in for Bukkit's Command.
package org.bukkit.command;

public class Command {

	private String _name;

	public Command(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}
}
