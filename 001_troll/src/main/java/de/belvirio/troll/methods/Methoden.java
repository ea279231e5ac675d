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
	 * Maps player name to the page number last passed to open().
	 */
	private static HashMap<String, Integer> pageindex = new HashMap<>();
	
	/**
	 * Returns the names of online players at indices from (inclusive) to to (exclusive). Indices
	 * past the online count are skipped, so a short or empty page gives a shorter or empty list. p
	 * is not used.
	 */
	public static ArrayList<String> loadPlayers(Player p, int from, int to){
		
		ArrayList<String> spieler = new ArrayList<>();
		
		for(Player pl : Bukkit.getOnlinePlayers()) spieler.add(pl.getName());
		
		ArrayList<String> toreturn = new ArrayList<>();
		
		for(int i = from; i < to; i++) if(spieler.size() > i) toreturn.add(spieler.get(i));
		
		return toreturn;
		
	}
	
	/**
	 * Unboxes the stored Integer, so it throws NullPointerException for a name that has never been
	 * given to open().
	 */
	public static int getPage(String name){
		return pageindex.get(name);
	}
	
	@SuppressWarnings("deprecation")
	public static ItemStack createItemwithID(int id, int subid, int amount, String DisplayName, ArrayList<String> lore){
        // Uses the deprecated numeric-ID constructor. subid is cast to short and becomes the
        // item's data value.
        ItemStack is = new ItemStack(id, amount, (short) subid);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName(DisplayName);
        im.setLore(lore);
        is.setItemMeta(im);
        
        return is;
    }
	
	public static ItemStack createItemwithMaterial(Material m, int subid, int amount, String DisplayName, ArrayList<String> lore){
        ItemStack is = new ItemStack(m, amount, (short) subid);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName(DisplayName);
        im.setLore(lore);
        is.setItemMeta(im);
        
        return is;
    }
	
	/**
	 * Builds the 54-slot player picker. Slots 0-35 hold up to 36 player heads, and slots 36-53 are
	 * the control row. Only the first 36 names returned are shown, even if more are loaded.
	 */
	public static void open(Player p, int page){
		
		Inventory inv = Bukkit.createInventory(null, 54, "§7Troll §8[§e" + Bukkit.getOnlinePlayers().size() + "§7/§e" + Bukkit.getMaxPlayers() + "§8]");
		
		List<String> players;
		
		if(page == 1){
			players = loadPlayers(p, 0, 36);
		}else{
			players = loadPlayers(p, (page-1) * 36, (page*36)+36);
		}
		
		// Stored before the next-page check below, which reads this entry back.
		pageindex.put(p.getName(), page);
		
		for(int pl = 0; pl < 36; pl++){
			
			if(pl >= players.size()){
				// Empty slots are set to air explicitly, so a short last page shows no heads past
				// the end of the list.
				inv.setItem(pl, new ItemStack(Material.AIR));
			}else{
				inv.setItem(pl, createHead(players.get(pl), "§e" + players.get(pl)));
			}
		}
		
		if(page != 1){
			// The MHF_ARROWLEFT skin owner draws a left-arrow head. Page 1 shows a barrier instead
			// because there is no previous page.
			inv.setItem(36, createHead("MHF_ARROWLEFT", "§7« Zurück"));
		}else{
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
		if(Bukkit.getOnlinePlayers().size() > pageindex.get(p.getName()) * 36){
			inv.setItem(44, createHead("MHF_ARROWRIGHT", "§7Vor »"));
		}else{
			inv.setItem(44, createItemwithMaterial(Material.BARRIER, 0, 1, "§c✘", null));
		}
		
		inv.setItem(45, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		inv.setItem(46, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		
		
		
		// A single lore list is reused across items and cleared between them. Each item gets its
		// lore through setLore at creation, before the clear.
		ArrayList<String> lore = new ArrayList<>();
		
		// The label reflects the viewer's current mode, so it reads as the action a click would
		// take: disable in creative, enable otherwise.
		if(p.getGameMode() == GameMode.CREATIVE){
			lore.add("§cDeaktiviere §7den §eGamemode");
			inv.setItem(47, createItemwithMaterial(Material.NETHER_STAR, 0, 1, "§eGameMode", lore));
		}else{
			lore.add("§aAktiviere §7den §eGamemode");
			inv.setItem(47, createItemwithMaterial(Material.NETHER_STAR, 0, 1, "§eGameMode", lore));
		}
		
		lore.clear();
		lore.add("§7Plugin by §eSampleTeam");
		lore.add("§7Version §e" + Main.getMain().getDescription().getVersion());
		lore.add("§7Trolls: §eFreeze, Rocket, Blind");
		lore.add("§eTeleport, OP, Spam, Killaura, Virus");
		lore.add("§eKill, Onehit, Kürbis");
		lore.add("§7§m-----------------------------------------");
		lore.add("§aWeitere Ideen?");
		lore.add("§7§l➥ §aSkype: §esample.user42");
		
		inv.setItem(48, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		inv.setItem(49, createItemwithMaterial(Material.PAPER, 0, 1, "§eInfos", lore));
		inv.setItem(50, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		
		
		lore.clear();
		
		// Vanish state is read from Main.tovanish by player name.
		if(Main.tovanish.contains(p.getName())){
			lore.add("§cDeaktiviere §7den §eVanish Mode");
			inv.setItem(51, createItemwithMaterial(Material.ANVIL, 0, 1, "§eVanish Mode", lore));
		}else{
			lore.add("§aAktiviere §7den §eVanish Mode");
			inv.setItem(51, createItemwithMaterial(Material.ANVIL, 0, 1, "§eVanish Mode", lore));
		}
		
		inv.setItem(52, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		inv.setItem(53, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
		p.openInventory(inv);
		
	}
	
	/**
	 * Builds the 18-slot action menu for one target. Slot 0 is the target's head, and slots 2-12
	 * are the troll actions. Click handling elsewhere depends on these slot positions and display
	 * names.
	 */
	public static void openMain(Player p, Player toTroll){
		
		Inventory inv = Bukkit.createInventory(null, 18, "§cTROLL §7- §e" + toTroll.getName());
		
		String name = "§e" + toTroll.getName();
		
        @SuppressWarnings("deprecation")
		ItemStack head = createHead(toTroll.getName(), name);
        
        inv.setItem(0, head);
        inv.setItem(1, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
        
        ArrayList<String> lore = new ArrayList<>();
        lore.clear();
        lore.add("§7Der Spieler kann sich nichtmehr bewegen!");
        
        inv.setItem(2, createItemwithMaterial(Material.PACKED_ICE, 0, 1, "§eFreeze §4Troll", lore));
        
        lore.clear();
        lore.add("§7Der Spieler wird hochgeschossen");
        inv.setItem(3, createItemwithMaterial(Material.FIREWORK, 0, 1, "§eRocket §4Troll", lore));
        
        lore.clear();
        lore.add("§7Der Spieler sieht nichtsmehr");
        inv.setItem(4, createItemwithMaterial(Material.POTION, 0, 1, "§eBlind §4Troll", lore));
        
        lore.clear();
        lore.add("§7Der Spieler wird zu einem Random Spieler TPT");
        inv.setItem(5, createItemwithMaterial(Material.COMPASS, 0, 1, "§eTeleport §4Troll", lore));
        
        lore.clear();
        lore.add("§7Der Spieler denkt er wäre OP");
        inv.setItem(6, createItemwithMaterial(Material.PAPER, 0, 1, "§eOP §4Troll", lore));
        
        lore.clear();
        lore.add("§7Der Spieler wird vollgespammt");
        inv.setItem(7, createItemwithMaterial(Material.JUKEBOX, 0, 1, "§eSpam §4Troll", lore));
        
        lore.clear();
        lore.add("§7Der Spieler wird wegen Hacking gekickt");
        inv.setItem(8, createItemwithMaterial(Material.STONE_SWORD, 0, 1, "§eKillaura §4Troll", lore));
        
        lore.clear();
        lore.add("§7Der Spieler wird Gehackt");
        inv.setItem(9, createItemwithMaterial(Material.IRON_TRAPDOOR, 0, 1, "§eVirus §4Troll", lore));
        
        lore.clear();
        lore.add("§7Der Spieler wird 30x Gekillt");
        inv.setItem(10, createItemwithMaterial(Material.DIAMOND_SWORD, 0, 1, "§eKill §4Troll", lore));
        
        lore.clear();
        lore.add("§7Der Spieler wird auf 1 leben runtergesetzt");
        inv.setItem(11, createItemwithMaterial(Material.APPLE, 0, 1, "§eOnehit §4Troll", lore));
        
        lore.clear();
        lore.add("§7Dem Spieler wurde ein Kürbis auf den Kopf gesetzt");
        inv.setItem(12, createItemwithMaterial(Material.PUMPKIN, 0, 1, "§eKürbis §4Troll", lore));
        
        inv.setItem(13, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
        inv.setItem(14, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
        inv.setItem(15, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
        inv.setItem(16, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
        inv.setItem(17, createItemwithMaterial(Material.STAINED_GLASS_PANE, 15, 1, "§3", null));
        
		p.openInventory(inv);
		
	}
	
	@SuppressWarnings("deprecation")
	public static ItemStack createHead(String owner, String name) {
        // Data value 3 selects the player-head variant of SKULL_ITEM.
        ItemStack i = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        SkullMeta sm = (SkullMeta) i.getItemMeta();
        // setOwner takes a player name. Which skin is shown depends on that name.
        sm.setOwner(owner);
        sm.setDisplayName(name);
        i.setItemMeta(sm);
        return i;
    }
	
}
