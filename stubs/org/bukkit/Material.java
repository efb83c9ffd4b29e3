// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, STAINED_GLASS_PANE, IRON_FENCE, BARRIER, DIAMOND;

	public static Material getMaterial(String name) {
		for(Material material : values()) {
			if(material.name().equals(name)) return material;
		}
		return null;
	}
}
