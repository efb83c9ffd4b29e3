// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

	private ItemStack _itemInMainHand = new ItemStack(Material.AIR, 0);

	public ItemStack getItemInMainHand() {
		return _itemInMainHand;
	}

	public void setItemInMainHand(ItemStack item) {
		_itemInMainHand = item;
	}
}
