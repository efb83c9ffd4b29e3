// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Keeps and returns the lore list it was given, while Bukkit's item meta stores and hands out
 * copies.
 */
public class ItemMeta {

	private String _displayName;
	private List<String> _lore;

	public String getDisplayName() {
		return _displayName;
	}

	public void setDisplayName(String displayName) {
		_displayName = displayName;
	}

	public List<String> getLore() {
		return _lore;
	}

	public void setLore(List<String> lore) {
		_lore = lore;
	}
}
