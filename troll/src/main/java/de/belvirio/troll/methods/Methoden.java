/*
 * Builds the chest menus of the troll plugin: a paged selector that shows online players as heads,
 * and an 18-slot menu of troll items for one chosen target. The open method fills slots from
 * loadPlayers, stores the viewer's page in pageindex for getPage to read back, and sets the
 * bottom-row toggle lore from the plugin's static name lists in Main. The createItemwithID,
 * createItemwithMaterial and createHead helpers build every displayed item with a display name and
 * optional lore.
 */
package de.belvirio.troll.methods;

import de.belvirio.troll.main.Main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Methoden {
	
	/**
	 * Keyed by the viewer's player name and overwritten each time open runs, so it always holds
	 * the page shown last.
	 */
	private static HashMap<String, Integer> pageindex = new HashMap<>();            // HashMap of index (Who has what page?)
	
	/**
	 * The list of names is rebuilt from the current online players on every call, so indexes shift
	 * as players join or leave; indexes at or past the online count are skipped, which makes a
	 * range past the end yield a short or empty list.
	 */
	public static ArrayList<String> loadPlayers(Player p, int from, int to) {
		// Collects the names of online players in the range [from, to)
		ArrayList<String> spieler = new ArrayList<>();
		
		for (Player pl : Bukkit.getOnlinePlayers()) {
			spieler.add(pl.getName());
		}
		
		ArrayList<String> toreturn = new ArrayList<>();
		for (int i = from; i<to; i++) {
			if (spieler.size() > i) {
				toreturn.add(spieler.get(i));
			}
		}
		
		return toreturn;
	}
	
	/**
	 * The entry is unboxed from Integer to int, so the selector must have been opened for this
	 * name first; a missing entry throws NullPointerException.
	 */
	public static int getPage(String name) {
		return pageindex.get(name);
	}
	
	public static ItemStack createItemwithID(int id, int subid, int amount, String DisplayName, ArrayList<String> lore) {
		// Uses the numeric-id constructor; subid is narrowed to short as the item's damage value,
		// and a null lore is passed straight through to the meta.
		ItemStack is = new ItemStack(id, amount, (short) subid);        // Creates ID Item (asz. 35:5)
		ItemMeta im = is.getItemMeta();
		
		im.setDisplayName(DisplayName);
		im.setLore(lore);
		
		is.setItemMeta(im);
		return is;
	}

	
	/**
	 * Same as createItemwithID, but typed by Material. The subid is narrowed to
	 * short and selects the variant, for example 15 on STAINED_GLASS_PANE.
	 */
	public static ItemStack createItemwithMaterial(Material m, int subid, int amount, String DisplayName, ArrayList<String> lore) {
		// Creates Item with Material
		ItemStack is = new ItemStack(m, amount, (short)subid);
		ItemMeta im = is.getItemMeta();
		
		im.setDisplayName(DisplayName);
		im.setLore(lore);
		
		is.setItemMeta(im);
		
		return is;
	}
	
	// Opens Main Inventory
	public static void open(Player p, int page) {
		// The title shows the current online count over the server's maximum, read once when the
		// inventory is built.
		Inventory inv = Bukkit.createInventory(null, 54, "§7Troll §8[§e" + Bukkit.getOnlinePlayers().size() + "§7/§e"+ Bukkit.getMaxPlayers() + "§8]");
		
		List<String> players;
		if (page == 1) {
			players = Methoden.loadPlayers(p, 0 , 36);
		} else {
			// For page 2 this asks for indexes 36 to 107, but the loop below places only the first
			// 36 returned names, so slots show players 36 to 71.
			players = Methoden.loadPlayers(p, (page-1) * 36, (page) * 36 + 36);
		}
		// Recorded before the next-page check below, which reads this entry back.
		pageindex.put(p.getName(), page);
		for (int pl = 0; pl < 36; pl++) {
			if(pl >= players.size()) {
				// Slots past the last player are filled with air so the top 36 slots are always
				// set.
				inv.setItem(pl, new ItemStack(Material.AIR));
			}else {
				inv.setItem(pl, createHead(players.get(pl), "§e" + players.get(pl)));
			}
		}
		// Page 1 gets a barrier instead of a back arrow; the arrow is a head whose owner name
		// selects the arrow skin.
		if (page != 1) {
			inv.setItem(36, createHead("MHF_ARROWLEFT", "§7« Zurück"));
		} else {
			inv.setItem(36, createItemwithMaterial(Material.BARRIER, 0, 1, "§c✘", null));
		}
		
		inv.setItem(37, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		inv.setItem(38, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		inv.setItem(39, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		inv.setItem(40, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		inv.setItem(41, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		inv.setItem(42, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		inv.setItem(43, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		
		// Next-page arrow only when more players are online than fit up to this page
		if (Bukkit.getOnlinePlayers().size() > pageindex.get(p.getName()) * 36) {
			inv.setItem(44, createHead("MHF_ARROWRIGHT", "§7Vor »"));
		} else {
			inv.setItem(44, createItemwithMaterial(Material.BARRIER, 0, 1, "§c✘", null));
		}
		
		// One lore list is reused for the info item and each toggle below, cleared before each new
		// item is built.
		ArrayList<String> lore = new ArrayList<>();
		lore.add("§7Plugin by §eSampleTeam");
		lore.add("§7Version §e" + Main.getMain().getDescription().getVersion());
		lore.add("§7Trolls: §eFreeze, Rocket, Blind");
		lore.add("§eTeleport, OP, Spam, Killaura, Virus");
		lore.add("§eKill, Onehit, Kürbis, Error, Crash");
		lore.add("§7§m-----------------------------------------");
		lore.add("§aWeitere Ideen?");
		lore.add("§7§l➥ §aSkype: §eexample.user");
		
		inv.setItem(45, createItemwithMaterial(Material.PAPER, 0, 1, "§eInfos", lore));
		
		inv.setItem(46, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		
		lore.clear();
		// Each toggle's lore says Deaktiviere when the viewer is already in the matching state or
		// list, and Aktiviere otherwise; the item itself is the same in both branches.
		if (p.getGameMode() == GameMode.CREATIVE) {
			lore.add("§cDeaktiviere §7den §eGamemode");
			inv.setItem(47, createItemwithMaterial(Material.NETHER_STAR, 0, 1, "§eGameMode", lore));
		} else {
			lore.add("§aAktiviere §7den §eGamemode");
			inv.setItem(47, createItemwithMaterial(Material.NETHER_STAR, 0, 1, "§eGameMode", lore));
		}
		
		lore.clear();
		// MiniGun state comes from the viewer's name in Main.minigun.
		if (Main.minigun.contains(p.getName())) {
			lore.add("§cDeaktiviere §7die §eMiniGun");
			inv.setItem(48, createItemwithMaterial(Material.DIAMOND_AXE, 0, 1, "§eMiniGun", lore));
		} else {
			lore.add("§aAktiviere §7die §eMiniGun");
			inv.setItem(48, createItemwithMaterial(Material.DIAMOND_AXE, 0, 1, "§eMiniGun", lore));
		}
		
		inv.setItem(49, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		
		lore.clear();
		// Catapult state comes from Main.schleuder.
		if (Main.schleuder.contains(p.getName())) {
			lore.add("§cDeaktiviere §7das §eKatapult");
			inv.setItem(50, createItemwithMaterial(Material.WOOD_SPADE, 0, 1, "§eKatapult", lore));
		} else {
			lore.add("§aAktiviere §7das §eKatapult");
			inv.setItem(50, createItemwithMaterial(Material.WOOD_SPADE, 0, 1, "§eKatapult", lore));
		}
		
		lore.clear();
		// Vanish state comes from Main.tovanish.
		if (Main.tovanish.contains(p.getName())) {
		lore.add("§cDeaktiviere §7den §eVanish Mode");
		inv.setItem(51, createItemwithMaterial(Material.ANVIL, 0, 1, "§eVanish Mode", lore));
		} else {
			lore.add("§aAktiviere §7den §eVanish Mode");
			inv.setItem(51, createItemwithMaterial(Material.ANVIL, 0, 1, "§eVanish Mode", lore));
		}
		
		inv.setItem(52, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		
		lore.clear();
		// The Explode Mode toggle reads Main.eggs.
		if (Main.eggs.contains(p.getName())) {
			lore.add("§cDeaktiviere §7den §eExplode Mode");
			inv.setItem(53, createItemwithMaterial(Material.TNT, 0, 1, "§eExplode Mode", lore));
		} else {
			lore.add("§aAktiviere §7den §eExplode Mode");
			inv.setItem(53, createItemwithMaterial(Material.TNT, 0, 1, "§eExplode Mode", lore));
		}
		
		
		// All 54 slots are set before opening, so no stale item from an earlier menu can appear.
		p.openInventory(inv);
	}
	
	public static void openMain(Player p, Player toTroll) {
		// The title is the target's name in yellow, the same text as the head's display name built
		// below.
		Inventory inv = Bukkit.createInventory(null, 18, "§e" + toTroll.getName());
		
		String name = "§e" + toTroll.getName();
		ItemStack head = Methoden.createHead(toTroll.getName(), name);
		
		inv.setItem(0, head);
		
		inv.setItem(1, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		
		// Each troll item gets a one-line lore; clearing before each add keeps exactly one line
		// per item.
		ArrayList<String> lore = new ArrayList<>();
		
		// Freeze Troll @ 2
		lore.clear();
		lore.add("§7Der Spieler kann sich nichtmehr bewegen!");
		// Troll items sit in fixed slots 2 to 14 in the order Freeze, Rocket, Blind, Teleport, OP,
		// Spam, Killaura, Virus, Kill, Onehit, Kürbis, Error, Crash, and panes fill slots 1 and 15
		// to 17.
		inv.setItem(2, createItemwithMaterial(Material.PACKED_ICE, 0, 1, "§eFreeze §4Troll", lore));
		
		// Rocket Troll @ 3
		lore.clear();
		lore.add("§7Der Spieler wird hochgeschossen");
		inv.setItem(3, createItemwithMaterial(Material.FIREWORK, 0, 1, "§eRocket §4Troll", lore));
		
		// Blind Troll @ 4
		lore.clear();
		lore.add("§7Der Spieler sieht nichtsmehr");
		inv.setItem(4, createItemwithMaterial(Material.POTION, 0, 1, "§eBlind §4Troll", lore));
		
		// TP Troll @ 5
		lore.clear();
		lore.add("§7Der Spieler wird zu einem Random Spieler TPT");
		inv.setItem(5, createItemwithMaterial(Material.COMPASS, 0, 1, "§eTeleport §4Troll", lore));
		
		// OP Troll @ 6
		lore.clear();
		lore.add("§7Der Spieler denkt er wäre OP");
		inv.setItem(6, createItemwithMaterial(Material.PAPER, 0, 1, "§eOP §4Troll", lore));
		
		// Spam Troll @ 7
		lore.clear();
		lore.add("§7Der Spieler wird vollgespammt");
		inv.setItem(7, createItemwithMaterial(Material.JUKEBOX, 0, 1, "§eSpam §4Troll", lore));
		
		// Killaura Troll @ 8
		lore.clear();
		lore.add("§7Der Spieler wird wegen Hacking gekickt");
		inv.setItem(8, createItemwithMaterial(Material.STONE_SWORD, 0, 1, "§eKillaura §4Troll", lore));
		
		// Virus @ 9
		lore.clear();
		lore.add("§7Der Spieler wird Gehackt");
		inv.setItem(9, createItemwithMaterial(Material.IRON_TRAPDOOR, 0, 1, "§eVirus §4Troll", lore));
		
		// Kill Troll @ 10
		lore.clear();
		lore.add("§7Der Spieler wird 30x Gekillt");
		inv.setItem(10, createItemwithMaterial(Material.DIAMOND_SWORD, 0, 1, "§eKill §4Troll", lore));
		
		// Onehit Troll @ 11
		lore.clear();
		lore.add("§7Der Spieler wird auf 1 leben runtergesetzt");
		inv.setItem(11, createItemwithMaterial(Material.APPLE, 0, 1, "§eOnehit §4Troll", lore));
		
		// Kürbis Troll @ 12
		lore.clear();
		lore.add("§7Dem Spieler wurde ein Kürbis auf den Kopf gesetzt");
		inv.setItem(12, createItemwithMaterial(Material.PUMPKIN, 0, 1, "§eKürbis §4Troll", lore));
		
		// Error Troll @ 13
		lore.clear();
		lore.add("§7Der Spieler wird mit einer Error Nachricht gekickt");
		inv.setItem(13, createItemwithMaterial(Material.BARRIER, 0, 1, "§eError §4Troll", lore));
		
		// Crash Troll @ 14
		lore.clear();
		lore.add("§7Der Spieler Gecrasht");
		inv.setItem(14, createItemwithMaterial(Material.TNT, 0, 1, "§eCrash §4Troll", lore));
		
		inv.setItem(15, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		inv.setItem(16, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		inv.setItem(17, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));

		
		// Opening a new inventory replaces whatever menu the player has open, such as the
		// selector.
		p.openInventory(inv);
	}
	
	public static ItemStack createHead(String owner, String name) {
		// Damage value 3 on SKULL_ITEM is the player-head variant, the only one whose SkullMeta
		// owner sets the skin shown.
		ItemStack i = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		SkullMeta sm = (SkullMeta) i.getItemMeta();
		
		// The owner is a plain name string, such as an online player's name or an arrow-skin name
		// like MHF_ARROWLEFT.
		sm.setOwner(owner);
		sm.setDisplayName(name);
		
		i.setItemMeta(sm);
		
		return i;
	}
}
