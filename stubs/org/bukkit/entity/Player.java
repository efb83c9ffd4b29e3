// Stand-in for a Bukkit player.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;

public class Player extends CommandSender {

	private World _world = new World("world");
	private Set<String> _defaultPermissions;
	private boolean _op;
	private PlayerInventory _inventory = new PlayerInventory();
	private Inventory _openInventory;

	public Player(String name, Set<String> defaultPermissions) {
		super(name);
		_defaultPermissions = defaultPermissions;
	}

	public World getWorld() {
		return _world;
	}

	public void setOp(boolean op) {
		_op = op;
	}

	/**
	 * Only ops and plugin.yml defaults pass; Bukkit also checks permission attachments.
	 */
	public boolean hasPermission(String permission) {
		return _op || _defaultPermissions.contains(permission);
	}

	public PlayerInventory getInventory() {
		return _inventory;
	}

	/**
	 * Null when nothing is open, where Bukkit returns an InventoryView.
	 */
	public Inventory getOpenInventory() {
		return _openInventory;
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		_openInventory = inventory;
		System.out.println(getName() + " opens " + ChatColor.stripColor(inventory.getTitle()));
	}

	public void closeInventory() {
		if(_openInventory != null) Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(_openInventory));
		_openInventory = null;
	}
}
