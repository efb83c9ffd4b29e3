// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private Material _type;
	private ItemMeta _meta = new ItemMeta();

	/**
	 * Ignores the amount, which Bukkit's ItemStack keeps.
	 */
	public ItemStack(Material type, int amount) {
		_type = type;
	}

	public Material getType() {
		return _type;
	}

	public ItemMeta getItemMeta() {
		return _type == Material.AIR ? null : _meta;
	}

	public void setItemMeta(ItemMeta meta) {
		_meta = meta;
	}
}
