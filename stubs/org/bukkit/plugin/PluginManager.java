// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;

public class PluginManager {

	private List<Plugin> _plugins = new ArrayList<Plugin>();
	private List<Listener> _listeners = new ArrayList<Listener>();

	public void enablePlugin(Plugin plugin) {
		_plugins.add(plugin);
		plugin.onEnable();
	}

	public Plugin getPlugin(String name) {
		for(Plugin plugin : _plugins) {
			if(plugin.getName().equals(name)) return plugin;
		}
		return null;
	}

	public Plugin[] getPlugins() {
		return _plugins.toArray(new Plugin[_plugins.size()]);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		_listeners.add(listener);
	}

	public List<Listener> getListeners() {
		return _listeners;
	}

	/**
	 * Ignores priority and ignoreCancelled, and rethrows a handler's exception, where Bukkit logs
	 * it and calls the rest.
	 */
	public void callEvent(Object event) {
		for(Listener listener : new ArrayList<Listener>(_listeners)) {
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					}catch(ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
