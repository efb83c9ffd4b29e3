// Stand-in for the Vault plug-in.
package net.milkbowl.vault;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {

	public void onEnable() {
		getServer().getServicesManager().register(Economy.class, new Economy());
	}
}
