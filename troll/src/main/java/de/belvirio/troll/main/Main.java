package de.belvirio.troll.main;

import de.belvirio.troll.SpigotUpdater;
import de.belvirio.troll.commands.CMD_Troll;
import de.belvirio.troll.listener.Listener;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

/**
 * Plugin entry point. All troll state sits in static lists keyed by player name, so it is shared
 * across the plugin and lasts only as long as the server process.
 */
public class Main extends JavaPlugin {
	
	public static String prefix = "§4Ⓣ§cⓇ§4Ⓞ§cⓁ§4Ⓛ §8× §7";                // Prefix of Troll
	
	/**
	 * Names of players who want to troll.
	 */
	public static ArrayList<String> troll = new ArrayList<>();        // Who wants to troll
	
	public static ArrayList<String> tofreeze = new ArrayList<>();      // Who is frozen
	public static ArrayList<String> toblind = new ArrayList<>();       // Who is blinded
	public static ArrayList<String> tovanish = new ArrayList<>();      // Who is invisible
	public static ArrayList<String> toop = new ArrayList<>();          // Who told it's op
	public static ArrayList<String> tokuerbis = new ArrayList<>();     // Who got a pumpkin
	public static ArrayList<String> toonehit = new ArrayList<>();      // Who got one-hit
	public static ArrayList<String> minigun = new ArrayList<>();       // Who got MiniGun
	public static ArrayList<String> eggs = new ArrayList<>();          // Who has eggs as snowballs
	public static ArrayList<String> schleuder = new ArrayList<>();     // Who has catapult
	public static ArrayList<String> pig = new ArrayList<>();           // Who has pigs as entitys
	
	/**
	 * Maps an admin's name to what that admin is trolling; at most one entry per admin.
	 */
	public static HashMap<String, String> admintroll = new HashMap<>(); // Who is Admin and what is he trolling
	
	public static Main m;

	/**
	 * Stores the instance before registering the command and listener, so getMain() returns it
	 * once they run.
	 */
	public void onEnable() {
		m = this;
		
		getCommand("troll").setExecutor(new CMD_Troll());
		Bukkit.getPluginManager().registerEvents(new Listener(), this);

		SpigotUpdater.checkUpdate();
	}
	
	/**
	 * On disable, drops every online player's name from the troll lists so no effect is still
	 * flagged. Offline players' entries are left as they are.
	 */
	public void onDisable() {
		for (Player pl : Bukkit.getOnlinePlayers()) {
			if (tofreeze.contains(pl.getName())) {
				tofreeze.remove(pl.getName());
			}
			
			// Blinded players also lose both potion effects here. The other lists only hold flags,
			// so removing the name is enough.
			if (toblind.contains(pl.getName())) {
				pl.removePotionEffect(PotionEffectType.BLINDNESS);
				pl.removePotionEffect(PotionEffectType.NIGHT_VISION);
				
				toblind.remove(pl.getName());
			}
			
			if (tovanish.contains(pl.getName())) {
				tovanish.remove(pl.getName());
			}
			
			if (admintroll.containsKey(pl.getName())) {
				admintroll.remove(pl.getName());
			}
			
			if (toop.contains(pl.getName())) {
				toop.remove(pl.getName());
			}
			
			if (tokuerbis.contains(pl.getName())) {
				tokuerbis.remove(pl.getName());
			}
			
			if (toonehit.contains(pl.getName())) {
				toonehit.remove(pl.getName());
			}
			
			if (minigun.contains(pl.getName())) {
				minigun.remove(pl.getName());
			}
			
			if (eggs.contains(pl.getName())) {
				eggs.remove(pl.getName());
			}

			if (schleuder.contains(pl.getName())) {
				schleuder.remove(pl.getName());
			}

			if (pig.contains(pl.getName())) {
				pig.remove(pl.getName());
			}
		}
	}
	
	/**
	 * Returns null until onEnable has run.
	 */
	public static Main getMain() {
		return m;            // Gets the Main CLass of Troll
	}

}
