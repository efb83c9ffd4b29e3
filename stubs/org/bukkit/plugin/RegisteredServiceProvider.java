// Stand-in for Bukkit's RegisteredServiceProvider.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {

	private T _provider;

	public RegisteredServiceProvider(T provider) {
		_provider = provider;
	}

	public T getProvider() {
		return _provider;
	}
}
