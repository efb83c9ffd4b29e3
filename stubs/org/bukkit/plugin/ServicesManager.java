// Stand-in for Bukkit's ServicesManager.
package org.bukkit.plugin;

import java.util.*;

public class ServicesManager {

	private Map<Class<?>, RegisteredServiceProvider<?>> _providers = new HashMap<Class<?>, RegisteredServiceProvider<?>>();

	/**
	 * Keeps one provider per service; Bukkit ranks several by priority.
	 */
	public <T> void register(Class<T> service, T provider) {
		_providers.put(service, new RegisteredServiceProvider<T>(provider));
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) _providers.get(service);
	}
}
