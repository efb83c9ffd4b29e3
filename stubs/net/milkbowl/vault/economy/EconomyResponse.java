// Stand-in for Vault's EconomyResponse.
package net.milkbowl.vault.economy;

/**
 * Holds only a success flag; Vault's response also carries amount, balance and an error message.
 */
public class EconomyResponse {

	private boolean _success;

	public EconomyResponse(boolean success) {
		_success = success;
	}

	public boolean transactionSuccess() {
		return _success;
	}
}
