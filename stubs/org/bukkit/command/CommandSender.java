// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

import java.util.*;

import org.bukkit.ChatColor;

public class CommandSender {

	private String _name;
	private List<String> _messages = new ArrayList<String>();

	public CommandSender(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	/**
	 * Unlike Bukkit, every message is also kept for getMessages.
	 */
	public void sendMessage(String message) {
		_messages.add(message);
		System.out.println("[" + _name + "] " + ChatColor.stripColor(message));
	}

	public List<String> getMessages() {
		return _messages;
	}
}
