/*
 * Builds paged chest inventories listing the configured perks for one player, and sells them on
 * click. The constructor registers the instance as a listener; open rebuilds the pages and shows
 * the first. Clicks inside its pages are cancelled, the bottom row holds previous, close and next
 * buttons, and a perk click matches the item's display name to a perk key, checks the permission
 * through the configured manager, withdraws the price through Vault, grants the permission and
 * reopens the shop. Closing one of its pages unregisters the listener, which is why page turns
 * register it again.
 */
package nl.bralevex.permissionshop.guis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import nl.bralevex.permissionshop.hooks.GroupManagerHook;
import nl.bralevex.utils.LanguageFile;
import nl.bralevex.utils.configuration.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Perk shop pages for one player. This instance listens to clicks until the player closes its
 * pages; turning a page registers it again.
 */
public class ShopGUI implements Listener {

	LanguageFile languageFile;
	private List<Inventory> _pages = new ArrayList<Inventory>();
	private Plugin _plugin;
	private Economy _econ;
	private ConfigurationSection _perks;
	/**
	 * Overwritten in the constructor; it counts the perk slots per page, above a bottom row of 9
	 * buttons.
	 */
	private int _inventorySize = 45;
	
	public ShopGUI(Plugin plugin, Economy econ){
		languageFile = new LanguageFile(ConfigManager.getConfig("lang").getData().getConfigurationSection(""));
		this._plugin = plugin;
		this._econ = econ;
		// With InventorySize 54 there are 45 perk slots, and the buttons sit at slots 45, 49 and
		// 53.
		this._inventorySize = this._plugin.getConfig().getInt("InventorySize") - 9;
		Bukkit.getServer().getPluginManager().registerEvents(this, this._plugin);
		// Read once here, so perks added after construction do not show in this instance.
		_perks = this._plugin.getConfig().getConfigurationSection("perks");
	}
	
	public void open(Player player){
		// The pages are built anew on every call, and the first one is opened.
		setupGUI(player);
		// Rebuilding replaces the contents of _pages, so pages opened earlier stop matching in the
		// click and close handlers.
		player.openInventory(_pages.get(0));
	}
	
	private void gotoPage(Player player, int index){
		player.openInventory(_pages.get(index));
		// Opening the new page closes the old one, which fires onInventoryClose and unregisters
		// this listener, so it has to be registered again.
		Bukkit.getServer().getPluginManager().registerEvents(this, this._plugin);
	}
	
	private void setupGUI(Player player){
		String[] perknames = _perks.getKeys(false).toArray(new String[_perks.getKeys(false).size()]);
		_pages.clear();
		// The perks divided by the slots, rounded up, and at least one page. With 45 slots, 45
		// perks give 1 page and 46 perks give 2.
		for(int i = 0; i < Math.max(1, (int) Math.ceil((double) perknames.length / _inventorySize)); i++){
			// Each page title gets its 1-based page number.
			_pages.add(Bukkit.getServer().createInventory(null, _inventorySize + 9, languageFile.getTranslation("GUI_TITLE", (i + 1) + "")));
			_pages.get(i).setItem(_inventorySize, createItem(Material.STAINED_GLASS_PANE, ChatColor.RESET + languageFile.getTranslation("GUI_BUTTON_PAGE_PREVIOUS"),""));
			_pages.get(i).setItem(_inventorySize + 8, createItem(Material.STAINED_GLASS_PANE, ChatColor.RESET + languageFile.getTranslation("GUI_BUTTON_PAGE_NEXT"),""));
			_pages.get(i).setItem(_inventorySize + 4, createItem(Material.BARRIER, ChatColor.RESET + languageFile.getTranslation("GUI_BUTTON_CLOSE"),""));
		}
		for(int i = 0; i < perknames.length; i++){
			// With 45 slots, the perk at index 45 lands on page 1 at slot 0.
			int pageNumber = i / _inventorySize;
			int itemNumber = i % _inventorySize;
			ItemStack stack;

			
			// Perks the player already has show as IRON_FENCE with the unlocked lore; the rest
			// show their stored displayItem with the price lore.
			if(hasPermission(player, _perks.getString(perknames[i] + ".permission"))){
				stack = createItem(Material.IRON_FENCE, ChatColor.translateAlternateColorCodes('&', perknames[i]), languageFile.getTranslation("GUI_BUTTON_UNLOCKED"));
			}else{
				stack = createItem(Material.getMaterial(_perks.getString(perknames[i] + ".displayItem")), ChatColor.translateAlternateColorCodes('&', perknames[i]), languageFile.getTranslation("GUI_LORE_PRICE", _perks.getString(perknames[i] + ".price")));
			}
			
			_pages.get(pageNumber).setItem(itemNumber, stack);
		}
	}
	
	private ItemStack createItem(Material material, String name, String description){
		ItemStack stack = new ItemStack(material, 1);
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(name);
		// The lore is a single line, reset and then green and bold.
		meta.setLore(Arrays.asList(ChatColor.RESET + "" + ChatColor.GREEN + "" + ChatColor.BOLD + description));
		stack.setItemMeta(meta);
		return stack;
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		Boolean foundInv = false;
		int pageNumber = 0;
		for(int i = 0; i < _pages.size(); i++){
			// Only inventories built by this instance pass; clicks anywhere else return untouched.
			if(e.getInventory().equals(_pages.get(i))){
				foundInv=true;
				pageNumber = i;
			}
		}
		if(foundInv==false){
			return;
		}
		
		// Cancelling every click in these pages keeps the player from taking the items.
		e.setCancelled(true);
		
		ItemStack clickedItem = e.getCurrentItem();
		Player player = (Player) e.getWhoClicked();
		
		if(clickedItem == null) return;
		if(clickedItem.getType() == null || clickedItem.getType() == Material.AIR) return;
		
		// Previous button, only when there is a page before this one
		if(e.getSlot() == _inventorySize && pageNumber > 0){
			// A click on previous on the first page, or on next on the last, is not handled as a
			// page turn and falls through to the perk matching below.
			gotoPage(player, pageNumber - 1);
			return;
		}
		
		// Next button, only when there is a page after this one
		if(e.getSlot() == _inventorySize + 8 && pageNumber < _pages.size() - 1){
			gotoPage(player, pageNumber + 1);
			return;
		}
		
		if(e.getSlot() == _inventorySize + 4){
			player.closeInventory();
			return;
		}
		
		// Loop through the configured perks
		for(String perk : _perks.getKeys(false)){
			// Match ingame name to config name.
			if(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', perk)).equals(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()))){
				// If the player already has that permission
				if(hasPermission(player, _perks.getString(perk + ".permission"))){
					// The loop goes on after this, so a later key with the same stripped name is
					// still checked.
					player.sendMessage(languageFile.getTranslation("PERK_ALREADY_UNLOCKED"));
					continue;
				}
				
				// Try to withdraw the price from the player
				EconomyResponse response = _econ.withdrawPlayer(player, _perks.getInt(perk + ".price"));
				
				// if success
				if(response.transactionSuccess()){
					// Any failed Vault transaction, whatever its reason, is reported as not enough
					// money.
					player.sendMessage(languageFile.getTranslation("PERK_PURCHASE"));
					// The price is read with getInt, so a stored "12.5" becomes 0.
					addPermission(player, _perks.getString(perk + ".permission"));
					// Reopening rebuilds the pages, so the bought perk now shows as unlocked.
					open(player);
				}else{
					player.sendMessage(ChatColor.RED + "Not enough money.");
				}
			}
		}
		
	}
	
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e){
		// Old pages closed by a purchase are no longer in _pages.
		if(_pages.contains(e.getInventory())) HandlerList.unregisterAll(this);
	}
	
	private void addPermission(Player player, String permission){
		// The value is matched case-insensitively; any other value grants nothing, and
		// hasPermission then returns false.
		if(_plugin.getConfig().getString("PermissionsManager").equalsIgnoreCase("GroupManager")){
			GroupManagerHook groupManager = new GroupManagerHook(_plugin);
			groupManager.setup();
			groupManager.addPermission(player, permission);
		}else if(_plugin.getConfig().getString("PermissionsManager").equalsIgnoreCase("PermissionsEx")){
			PermissionUser target = PermissionsEx.getUser(player);
			target.addPermission(permission);
		}
	}
	
	private boolean hasPermission(Player player, String permission){
		if(_plugin.getConfig().getString("PermissionsManager").equalsIgnoreCase("GroupManager")){
			// A new hook is built and set up on each check.
			GroupManagerHook groupManager = new GroupManagerHook(_plugin);
			groupManager.setup();
			return groupManager.hasPermission(player, permission);
		}else if(_plugin.getConfig().getString("PermissionsManager").equalsIgnoreCase("PermissionsEx")){
			PermissionUser target = PermissionsEx.getUser(player);
			// PermissionsEx is asked about the player's current world.
			return target.has(permission, player.getWorld().getName());
		}
		return false;
	}
	
}
