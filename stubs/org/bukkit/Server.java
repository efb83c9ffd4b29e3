// Stand-in for the Minecraft server.
package org.bukkit;

import java.io.*;
import java.util.*;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.anjocaido.groupmanager.GroupManager;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Server {

	private File _pluginsFolder;
	private PluginManager _pluginManager = new PluginManager();
	private ServicesManager _servicesManager = new ServicesManager();
	private Map<String, Plugin> _commands = new HashMap<String, Plugin>();
	private Set<String> _defaultPermissions = new HashSet<String>();
	private Map<String, Player> _players = new HashMap<String, Player>();
	private CommandSender _console = new CommandSender("CONSOLE");

	public Server(File pluginsFolder) {
		_pluginsFolder = pluginsFolder;
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return _pluginManager;
	}

	public ServicesManager getServicesManager() {
		return _servicesManager;
	}

	/**
	 * Ignores the owner, so unlike Bukkit the inventory has no holder.
	 */
	public Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	/**
	 * Creates a player for any new name, where Bukkit returns null for a player who is not online.
	 */
	public Player getPlayer(String name) {
		return _players.computeIfAbsent(name, key -> new Player(key, _defaultPermissions));
	}

	public CommandSender getConsoleSender() {
		return _console;
	}

	public void enable(String name) {
		enable(name.equals("Vault") ? new Vault() : name.equals("PermissionsEx") ? new PermissionsEx() : new GroupManager(), name);
	}

	private void enable(Plugin plugin, String name) {
		plugin.init(name, this, new File(_pluginsFolder, name));
		_pluginManager.enablePlugin(plugin);
	}

	// Enables the plug-in that plugin.yml names.
	public void load() throws ReflectiveOperationException {
		Map<String, Map<String, Map<?, ?>>> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		Plugin plugin = (Plugin) Class.forName(String.valueOf(description.get("main"))).newInstance();
		for(String command : description.get("commands").keySet()) {
			_commands.put(command, plugin);
		}
		for(Map.Entry<String, Map<?, ?>> permission : description.get("permissions").entrySet()) {
			if(String.valueOf(permission.getValue().get("default")).equals("true")) _defaultPermissions.add(permission.getKey());
		}
		enable(plugin, String.valueOf(description.get("name")));
	}

	/**
	 * An unregistered name throws NullPointerException here; Bukkit reports the command as
	 * unknown.
	 */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		_commands.get(words[0]).onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public InventoryClickEvent click(Player player, int slot) {
		InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), slot);
		_pluginManager.callEvent(event);
		return event;
	}

	/**
	 * Each script line is either "/cmd", run as the console, or "<name> /cmd", "op", "hold
	 * <material>", "money <amount>" or "click <slot>"; any other word does nothing.
	 */
	public void console(String line) {
		if(line.startsWith("/")) {
			dispatchCommand(_console, line.substring(1));
			return;
		}
		String[] words = line.split(" ", 3);
		Player player = getPlayer(words[0]);
		if(words[1].startsWith("/")) {
			dispatchCommand(player, line.substring(words[0].length() + 2));
		}else if(words[1].equals("op")) {
			player.setOp(true);
		}else if(words[1].equals("hold")) {
			player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[2]), 1));
		}else if(words[1].equals("money")) {
			_servicesManager.getRegistration(Economy.class).getProvider().depositPlayer(player, Double.parseDouble(words[2]));
		}else if(words[1].equals("click")) {
			click(player, Integer.parseInt(words[2]));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for(String name : args) {
			server.enable(name);
		}
		server.load();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for(String line = input.readLine(); line != null; line = input.readLine()) {
			try {
				server.console(line.trim());
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
