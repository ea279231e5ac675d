package de.belvirio.troll.main;

import de.belvirio.troll.commands.CMD_Troll;
import de.belvirio.troll.listener.Listener;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

/**
 * Plugin entry point. All troll state lives in static lists keyed by player name, so it is shared
 * by every class and lasts until the plugin is disabled.
 */
public class Main extends JavaPlugin {

	public static String prefix = "§4T§cR§4O§cL§4L §8× §7";
	
	public static ArrayList<String> troll = new ArrayList<>();
	public static ArrayList<String> tofreeze = new ArrayList<>();
	public static ArrayList<String> toblind = new ArrayList<>();
	public static ArrayList<String> tovanish = new ArrayList<>();
	public static ArrayList<String> toop = new ArrayList<>();
	public static ArrayList<String> tokuerbis = new ArrayList<>();
	public static ArrayList<String> toonehit = new ArrayList<>();
	/**
	 * Keyed by player name. Nothing in this class reads the value.
	 */
	public static HashMap<String, String> admintroll = new HashMap<>();
	
	public static Main m;
	
	public void onEnable(){
		// Must be set before anything calls getMain(). Until then getMain() returns null.
		m = this;
		getCommand("troll").setExecutor(new CMD_Troll());
		Bukkit.getPluginManager().registerEvents(new Listener(), this);
	}
	
	public void onDisable(){
		
		// Only players online at disable time are cleaned up. Entries for players who already left
		// stay in the lists. Blind trolls also get both potion effects removed so they are not
		// left blind.
		for(Player pl : Bukkit.getOnlinePlayers()){
			
			if(tofreeze.contains(pl.getName())) tofreeze.remove(pl.getName());
			if(toblind.contains(pl.getName())){
				pl.removePotionEffect(PotionEffectType.BLINDNESS);
				pl.removePotionEffect(PotionEffectType.NIGHT_VISION);
				toblind.remove(pl.getName());
			}
			
			if(tovanish.contains(pl.getName())) tovanish.remove(pl.getName());
			if(admintroll.containsKey(pl.getName())) admintroll.remove(pl.getName());
			if(toop.contains(pl.getName())) toop.remove(pl.getName());
			if(tokuerbis.contains(pl.getName())) tokuerbis.remove(pl.getName());
			if(toonehit.contains(pl.getName())) toonehit.remove(pl.getName());
			
		}
		
		
	}
	
	public static Main getMain(){
		return m;
	}

}
