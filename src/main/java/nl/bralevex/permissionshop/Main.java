/*
 * A Bukkit plugin entry point for a perk shop. On enable it registers the "lang" config with
 * ConfigManager, builds a LanguageFile from it, takes the Vault Economy provider if Vault is
 * loaded, and loads config.yml. If PermissionsManager is unset, it fills it in from a loaded
 * GroupManager or PermissionsEx plugin. Player commands under "permissionshop" open a new ShopGUI,
 * or, for admins, add or remove entries under "perks.<name>" in config.yml or reload the configs.
 * Perk names are compared after translating '&' colour codes and stripping colour.
 */
package nl.bralevex.permissionshop;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import nl.bralevex.permissionshop.guis.ShopGUI;
import nl.bralevex.utils.LanguageFile;
import nl.bralevex.utils.configuration.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Stays null when Vault is not loaded or no Economy provider is registered; ShopGUI gets it
	 * either way.
	 */
	private Economy economy;
	LanguageFile languageFile;
	
	public void onEnable() {
		ConfigManager.setPlugin(this);
		ConfigManager.addConfig("lang");
		// An empty path gives the root section, so every top-level key of the lang config reaches
		// the LanguageFile.
		languageFile = new LanguageFile(ConfigManager.getConfig("lang").getData().getConfigurationSection(""));
		
		// A missing Vault plugin makes getPlugin return null, and the instanceof test is then
		// false.
		if(getServer().getPluginManager().getPlugin("Vault") instanceof Vault) {
	        RegisteredServiceProvider<Economy> service = getServer().getServicesManager().getRegistration(Economy.class);
	        if(service != null) {
	        	economy = service.getProvider();
	        }
		}
		
		saveDefaultConfig(); //Save default config
		saveConfig(); //Save altered config
		reloadConfig(); //Load config
		
		// Null and empty both count as unset. If both managers are loaded, each match overwrites
		// the value, so the one found later in getPlugins wins.
		if((getConfig().getString("PermissionsManager") == null) || getConfig().getString("PermissionsManager").isEmpty()) {
			Bukkit.getLogger().severe("PermissionsManager has not been set in the config.yml");
			for(Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
				if(plugin.getName().equals("GroupManager") || plugin.getName().equals("PermissionsEx")) {
					getConfig().set("PermissionsManager", plugin.getName());
					saveConfig();
					Bukkit.getLogger().severe("Autodetected " + plugin.getName() + " as permissions manager");
				}
			}
			return;
		}
	}
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {		
		// Non-players only get this message; like every other path, it ends by returning true at
		// the bottom.
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "You must be a player to do this.");
		}else {
			if(cmd.getName().equalsIgnoreCase("permissionshop")) {
				
				Player player = (Player) sender;
				
				// Each subcommand checks its own permission node before doing anything.
				if(args.length == 0) { //Normal Usage: /permissionshop
					
					if(!player.hasPermission("permissionshop.default")) {
						player.sendMessage(languageFile.getTranslation("ERROR_NO_PERMISSION_COMMAND"));
					}else {
						ShopGUI gui = new ShopGUI(this, economy);
						gui.open(player);
					}
					
				}else if(args[0].equalsIgnoreCase("add")) { //Admin Usage: /permissionshop add <name> <permission> <price>
					
					if(!player.hasPermission("permissionshop.admin")) {
						player.sendMessage(languageFile.getTranslation("ERROR_NO_PERMISSION_COMMAND"));
					}else {
						// args[1] is the perk name, args[2] the permission and args[3] the price;
						// extra arguments are ignored, as in "/permissionshop add &aVIP shop.vip
						// 500".
						if(args.length < 4) {
							player.sendMessage(languageFile.getTranslation("ERROR_WRONG_SYNATAX", "/permissionshop add <perk name> <permission> <price>"));
						}else {
							String perkName = null;
							String permission = args[2];
							int price = 0;
							
							for(String perk : getConfig().getConfigurationSection("perks").getKeys(false)) {
								// "&aVIP" and "VIP" both strip to "VIP", so adding one while the
								// other exists is refused.
								if(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', perk)).equals(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', args[1])))) {
									player.sendMessage(languageFile.getTranslation("PERK_NAME_INUSE"));
									return true;
								}
							}
							perkName = args[1];
							
							try {
								// Only whole numbers parse; "12.5" or "abc" sends
								// ERROR_NOT_A_NUMBER and nothing is saved.
								price = Integer.parseInt(args[3]);
							}catch(NumberFormatException e) {
								player.sendMessage(languageFile.getTranslation("ERROR_NOT_A_NUMBER", args[3]));
								return true;
							}
							
							// The material name of the item in the main hand is stored, and the
							// shop reads it back with Material.getMaterial. AIR has no item meta to show.
							if(player.getInventory().getItemInMainHand().getType() == Material.AIR) {
								player.sendMessage(ChatColor.RED + "Hold the item to show.");
								return true;
							}
							// The name is stored as typed, colour codes included, and becomes the
							// key that ShopGUI later shows and matches against.
							getConfig().set("perks." + perkName + ".displayItem", player.getInventory().getItemInMainHand().getType().toString());
							getConfig().set("perks." + perkName +".permission", permission);
							getConfig().set("perks." + perkName + ".price", price);
							
							saveConfig();
							player.sendMessage(ChatColor.GREEN + "Perk added.");
							
							return true;
						}
					}
					
				}else if(args[0].equalsIgnoreCase("remove")) { //Admin Usage: /permissionshop remove <name>
					
					if(!player.hasPermission("permissionshop.admin")) {
						player.sendMessage(languageFile.getTranslation("ERROR_NO_PERMISSION_COMMAND"));
					}else {
						if(args.length < 2) {
							player.sendMessage(languageFile.getTranslation("ERROR_WRONG_SYNATAX", "/permissionshop remove <perk name>"));
						}else {
							for(String perk : getConfig().getConfigurationSection("perks").getKeys(false)) {
								// Both names are compared as add compares them, so "&aVIP" and "VIP"
								// remove the same perk. Every matching key is deleted by setting its
								// path to null.
								if(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', perk)).equals(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', args[1])))) {
									getConfig().set("perks." + perk, null);
									saveConfig();
									player.sendMessage(languageFile.getTranslation("PERK_REMOVED"));
								}
							}
						}
						return true;
					}
				}else if(args[0].equalsIgnoreCase("reload")) { //Admin Usage: /permissionshop reload
					
					if(!player.hasPermission("permissionshop.admin")) {
						player.sendMessage(languageFile.getTranslation("ERROR_NO_PERMISSION_COMMAND"));
					}else {
						// config.yml is reread here, and reloadAll rereads the configs
						// ConfigManager holds, such as lang.
						this.reloadConfig();
						ConfigManager.reloadAll();
						player.sendMessage(languageFile.getTranslation("CONFIG_RELOADED"));
					}
				}
			}
		}
		return true;
	}
}
