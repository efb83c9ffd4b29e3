// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

/**
 * The current item is read from the given inventory at the slot, while Bukkit reads the clicked
 * view at its raw slot.
 */
public class InventoryClickEvent {

	private Player _player;
	private Inventory _inventory;
	private int _slot;
	private boolean _cancelled;

	public InventoryClickEvent(Player player, Inventory inventory, int slot) {
		_player = player;
		_inventory = inventory;
		_slot = slot;
	}

	public Inventory getInventory() {
		return _inventory;
	}

	public int getSlot() {
		return _slot;
	}

	public ItemStack getCurrentItem() {
		return _inventory.getItem(_slot);
	}

	public Player getWhoClicked() {
		return _player;
	}

	public boolean isCancelled() {
		return _cancelled;
	}

	public void setCancelled(boolean cancelled) {
		_cancelled = cancelled;
	}
}
