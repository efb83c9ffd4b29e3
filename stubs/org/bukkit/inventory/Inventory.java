// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

public class Inventory {

	private String _title;
	private ItemStack[] _items;

	public Inventory(int size, String title) {
		_items = new ItemStack[size];
		_title = title;
	}

	public String getTitle() {
		return _title;
	}

	public ItemStack getItem(int slot) {
		return _items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		_items[slot] = item;
	}
}
