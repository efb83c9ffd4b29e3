// Stand-in for Vault's Economy.
package net.milkbowl.vault.economy;

import java.util.*;

import org.bukkit.entity.Player;

/**
 * Vault declares Economy as an interface; this class keeps balances in memory.
 */
public class Economy {

	private Map<String, Double> _balances = new HashMap<String, Double>();

	public double getBalance(Player player) {
		return _balances.getOrDefault(player.getName(), 0.0);
	}

	public EconomyResponse depositPlayer(Player player, double amount) {
		_balances.put(player.getName(), getBalance(player) + amount);
		return new EconomyResponse(true);
	}

	public EconomyResponse withdrawPlayer(Player player, double amount) {
		if(getBalance(player) < amount) return new EconomyResponse(false);
		return depositPlayer(player, -amount);
	}
}
