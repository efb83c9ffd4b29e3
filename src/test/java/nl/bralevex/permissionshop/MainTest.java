/*
 * Runs the permission shop end to end on an in-memory server in a fresh temporary folder, fed
 * scripted lines as the console or as named players. Each test enables the named plug-ins, loads
 * the one that plugin.yml describes, and starts with an opped admin holding a diamond who added a
 * VIP perk costing 100. Assertions read messages, bob's open inventory, the data files, and the
 * permission and economy back ends.
 */
package nl.bralevex.permissionshop;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import net.milkbowl.vault.economy.Economy;
import org.anjocaido.groupmanager.GroupManager;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import ru.tehkode.permissions.bukkit.PermissionsEx;

class MainTest {

	@TempDir
	File _folder;
	Server _server;

	/**
	 * Plug-ins are enabled in the given order before load(), so they are already registered when
	 * the shop enables; the shared setup lines run before the test's own.
	 */
	void start(String plugins, String... lines) throws Exception {
		_server = new Server(_folder);
		for(String plugin : plugins.split(" ")) _server.enable(plugin);
		_server.load();
		run("admin op", "admin hold DIAMOND", "admin /permissionshop add &aVIP vip.perk 100");
		run(lines);
	}

	void run(String... lines) throws Exception {
		for(String line : lines) _server.console(line);
	}

	/**
	 * Returns all of the player's messages as one list text without colours, e.g. "[Perk bought.,
	 * Already unlocked.]".
	 */
	String messages(String name) {
		return ChatColor.stripColor(_server.getPlayer(name).getMessages().toString());
	}

	/**
	 * Gives the title, then ", TYPE name[lore]" for each slot, e.g. "Perk shop - page 1, DIAMOND
	 * VIP[Price: 100]"; asking for an empty slot throws.
	 */
	String shop(int... slots) {
		Inventory inventory = _server.getPlayer("bob").getOpenInventory();
		String text = inventory.getTitle();
		for(int slot : slots) text += ", " + inventory.getItem(slot).getType() + " " + inventory.getItem(slot).getItemMeta().getDisplayName() + inventory.getItem(slot).getItemMeta().getLore();
		return ChatColor.stripColor(text);
	}

	String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(_folder, "PermissionShop/" + name).toPath()), "UTF-8");
	}

	void write(String name, String text) throws Exception {
		Files.write(new File(_folder, "PermissionShop/" + name).toPath(), text.getBytes("UTF-8"));
	}

	@Test
	void enablingWritesTheFilesAndDetectsThePermissionsManager() throws Exception {
		start("PermissionsEx");
		assertTrue(read("lang.yml").contains("PERK_PURCHASE"));
		assertTrue(read("config.yml").startsWith("PermissionsManager: PermissionsEx"));
	}

	@Test
	void shopOpensForPlayersOnly() throws Exception {
		start("PermissionsEx", "/permissionshop", "bob /permissionshop");
		assertEquals("[You must be a player to do this.]", ChatColor.stripColor(_server.getConsoleSender().getMessages().toString()));
		assertEquals("Perk shop - page 1, DIAMOND VIP[Price: 100], STAINED_GLASS_PANE Previous page[], BARRIER Close[], STAINED_GLASS_PANE Next page[]", shop(0, 45, 49, 53));
	}

	@Test
	void navigationMovesBetweenPagesAndCancelsClicks() throws Exception {
		start("PermissionsEx");
		// With VIP this makes 45 perks, exactly filling slots 0 to 44, so next (53) stays on page
		// 1.
		for(int i = 1; i < 45; i++) run("admin /permissionshop add perk" + i + " node 1");
		run("bob /permissionshop", "bob click 53");
		assertEquals("Perk shop - page 1, DIAMOND VIP[Price: 100]", shop(0));
		// A 46th perk makes a second page: previous on page 1 and a second next on page 2 both
		// leave the page as it is.
		run("admin /permissionshop add perk45 node 1", "bob /permissionshop", "bob click 45", "bob click 53", "bob click 53");
		assertEquals("Perk shop - page 2, DIAMOND perk45[Price: 1]", shop(0));
		run("bob click 45");
		assertEquals("Perk shop - page 1, DIAMOND VIP[Price: 100]", shop(0));
		// Calls click directly to read the event: a click on slot 50 is cancelled too.
		assertTrue(_server.click(_server.getPlayer("bob"), 50).isCancelled());
		run("bob click 49");
		assertNull(_server.getPlayer("bob").getOpenInventory());
		// Close (49) empties the open inventory, and closing must also unregister the shop's
		// listener.
		assertTrue(_server.getPluginManager().getListeners().isEmpty());
	}

	@Test
	void buyingWithPermissionsEx() throws Exception {
		start("Vault PermissionsEx", "admin /permissionshop add Gold gold.perk 500", "bob money 150", "bob /permissionshop", "bob click 0");
		Player bob = _server.getPlayer("bob");
		assertEquals("Perk shop - page 1, IRON_FENCE VIP[Unlocked]", shop(0));
		// Bob had 150 and paid 100 for VIP; next on the only page sends no message, then VIP again
		// is refused as owned and Gold at 500 exceeds the 50 left.
		run("bob click 53", "bob click 0", "bob click 1");
		assertEquals("[Perk bought., Already unlocked., Not enough money.]", messages("bob"));
		assertTrue(PermissionsEx.getUser(bob).has("vip.perk", "world"));
		assertEquals(50, _server.getServicesManager().getRegistration(Economy.class).getProvider().getBalance(bob));
	}

	@Test
	void buyingWithGroupManager() throws Exception {
		// Bob holds exactly the price of 100, so the first click buys and the second finds the
		// node already granted.
		start("Vault GroupManager", "bob money 100", "bob /permissionshop", "bob click 0", "bob click 0");
		Player bob = _server.getPlayer("bob");
		assertEquals("[Perk bought., Already unlocked.]", messages("bob"));
		assertTrue(((GroupManager) _server.getPluginManager().getPlugin("GroupManager")).getWorldsHolder().getWorldPermissions(bob).has(bob, "vip.perk"));
	}

	@Test
	void addStoresThePerkAndRefusesBadInput() throws Exception {
		start("PermissionsEx", "bob /permissionshop add X x 1", "admin hold AIR", "admin /permissionshop add X x 1", "admin /permissionshop add X x", "admin /permissionshop add VIP x 1", "admin /permissionshop add X x 9.5");
		assertEquals("[No permission.]", messages("bob"));
		// Admin holds AIR from then on, yet the later refusals are for argument count, the name
		// VIP clashing with &aVIP, and the price, so those checks come before the held item.
		assertEquals("[Perk added., Hold the item to show., Use: /permissionshop add <perk name> <permission> <price>, That name is in use., 9.5 is not a whole number.]", messages("admin"));
		assertTrue(read("config.yml").contains("'&aVIP': {displayItem: DIAMOND, permission: vip.perk, price: 100}"));
	}

	@Test
	void removeTakesEitherColourFormOfTheName() throws Exception {
		start("PermissionsEx", "admin /permissionshop remove &aVIP", "admin /permissionshop add VIP x 1", "admin /permissionshop remove VIP", "admin /permissionshop remove");
		// Removing &aVIP and plain VIP both succeed, and a bare remove shows the usage.
		assertEquals("[Perk added., Perk removed., Perk added., Perk removed., Use: /permissionshop remove <perk name>]", messages("admin"));
		assertTrue(read("config.yml").endsWith("perks: {}\n"));
	}

	@Test
	void reloadRereadsLangAndConfig() throws Exception {
		start("PermissionsEx");
		write("lang.yml", read("lang.yml").replace("Configuration reloaded.", "Done."));
		write("config.yml", read("config.yml").replace("price: 100", "price: 7"));
		// The files change on disk, so only the reload makes "Done." and the price of 7 appear.
		run("admin /permissionshop reload", "bob /permissionshop");
		assertEquals("[Perk added., Done.]", messages("admin"));
		assertEquals("Perk shop - page 1, DIAMOND VIP[Price: 7]", shop(0));
	}
}
