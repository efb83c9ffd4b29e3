// Stand-in for Bukkit's InventoryCloseEvent.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent {

	private Inventory _inventory;

	public InventoryCloseEvent(Inventory inventory) {
		_inventory = inventory;
	}

	public Inventory getInventory() {
		return _inventory;
	}
}
