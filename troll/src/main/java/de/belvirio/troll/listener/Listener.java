/*
 * Drives the troll plug-in from server events. A click in the selector (any title starting
 * "§7Troll") toggles one of the clicker's own modes or, on a player head, records that player as
 * the clicker's target in Main.admintroll and opens the target's action menu; a click in a menu
 * titled "§e" plus that recorded name runs one troll, chosen by the item's display name. The name
 * lists in Main are shared with Methoden, which reads them to label menu items, while the other
 * handlers here read the same lists to act on right-clicks, egg hits, melee hits, moves, joins and
 * quits.
 */
package de.belvirio.troll.listener;

import de.belvirio.troll.main.Main;
import de.belvirio.troll.methods.ActionTab;
import de.belvirio.troll.methods.Methoden;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Listener implements org.bukkit.event.Listener{

	
	HashMap<Player,Integer> cd = new HashMap<Player, Integer>();
	public static final HashMap<Player,Integer> cdid = new HashMap<Player, Integer>();
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		
		
		Player p = (Player)e.getWhoClicked();
		// Everything below sits in a try whose catch discards any exception, so a missing meta, an
		// offline target or a name with no stored page simply ends the click handling without a
		// message.
		try {
			
			// An empty slot or a click outside any inventory has nothing to act on.
			if(e.getCurrentItem()==null) return;
			if(e.getClickedInventory() == null) return;
			
			
			// The title continues with the live player count, so only a prefix match recognises
			// every selector page.
			if(e.getInventory().getName().startsWith("§7Troll")) {
				
				// Cancelling keeps the clicked item from being taken out of the menu.
				e.setCancelled(true);
				
				
				// The arrows are skull items like the player heads, so they are told apart by
				// display name, and these two tests must stay ahead of the SKULL_ITEM branch or an
				// arrow would be taken for a player.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Vor »")) {
					
					// The page comes back from what Methoden.open stored, so a click on page 2
					// opens page 3.
					Methoden.open(p, Methoden.getPage(p.getName())+1);
					
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7« Zurück")) {
					
					// The back arrow only exists from page 2 on, so this never asks for a page
					// below 1.
					Methoden.open(p, Methoden.getPage(p.getName())-1);
					
				}else if(e.getCurrentItem().getType() == Material.NETHER_STAR) {
					
					
					// Anything but creative counts as off, so a player in adventure or spectator
					// mode is switched to creative.
					if(p.getGameMode() == GameMode.CREATIVE) {
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(Main.prefix+"§7Du hast den §eGamemode§7 deaktiviert!");
					}else {
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(Main.prefix+"§7Du hast den §eGamemode§7 aktiviert!");
					}
					
					// Reopening the same page rebuilds the bottom row, whose labels follow the new
					// state.
					Methoden.open(p, Methoden.getPage(p.getName()));
					
				}else if(e.getCurrentItem().getType() == Material.ANVIL) {
					
					// Vanish hides the clicker from every online player; onJoin keeps them hidden
					// from players who join later, and onQuit ends it.
					if(Main.tovanish.contains(p.getName())) {
						Main.tovanish.remove(p.getName());
						p.sendMessage(Main.prefix+"§7Du hast den §eVanish mode§7 deaktiviert!");
						for(Player pl : Bukkit.getOnlinePlayers()) {
							pl.showPlayer(p);
						}
					}else {
						Main.tovanish.add(p.getName());
						p.sendMessage(Main.prefix+"§7Du hast den §eVanish mode§7 aktiviert!");
						for(Player pl : Bukkit.getOnlinePlayers()) {
							pl.hidePlayer(p);
						}
					}
					
					Methoden.open(p, Methoden.getPage(p.getName()));
				
				}else if(e.getCurrentItem().getType() == Material.DIAMOND_AXE) {
					
					toggle(p, Main.minigun, "die §eMiniGun");
					
				}else if(e.getCurrentItem().getType() == Material.WOOD_SPADE) {
					
					toggle(p, Main.schleuder, "das §eKatapult");
					
				}else if(e.getCurrentItem().getType() == Material.TNT) {
					
					// Explode Mode makes the MiniGun fire eggs, and makes any egg this player
					// shoots explode where it lands.
					toggle(p, Main.eggs, "den §eExplode Mode");
					
				}else if(e.getCurrentItem().getType() == Material.SKULL_ITEM){
					
					// Head names are "§e" plus the player name, so dropping the colour code leaves
					// the name; storing it in admintroll is what lets the action-menu branch
					// recognise the title.
					String tp = e.getCurrentItem().getItemMeta().getDisplayName();
					
					tp = tp.replace("§e", "");
					
					Main.admintroll.put(p.getName(), tp);
					Methoden.openMain(p, Bukkit.getPlayer(tp));
					
				}
				
				
				
				
			}else if(e.getInventory().getName().equals("§e" + Main.admintroll.get(p.getName()))) {
				
				// Cancelled before the permission check, so even a player without Troll.use cannot
				// take items out.
				e.setCancelled(true);
				
				// the troll menu is titled with the target's name, recorded for the clicker in admintroll
				String pname = Main.admintroll.get(p.getName());
				
				// Without Troll.use a click here is cancelled above but runs nothing.
				if(p.hasPermission("Troll.use")) {
					
					if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§eFreeze")) {
						
						// Freezing only records the name; onMove then cancels every move of that
						// player until it is removed here or the player quits.
						if(Main.tofreeze.contains(pname)) {
							
							Main.tofreeze.remove(pname);
							p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 wurde §eungefreezt");
							
						}else {
							Main.tofreeze.add(pname);
							p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 wurde §egefreezt");
							Methoden.open(p, Methoden.getPage(p.getName()));
						}
						
						
						
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§eRocket")) {
						
						
						// A straight-up velocity of 5 launches the target; starting the fall
						// distance at -999 means the fall back down stays far below the distance
						// at which fall damage begins.
						Vector v = new Vector(0,5,0);
						Bukkit.getPlayer(pname).setVelocity(v);
						Bukkit.getPlayer(pname).setFallDistance(-999F);
						p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 ist nun im Himmel");
						Methoden.open(p, Methoden.getPage(p.getName()));
						
						
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§eTeleport")) {
						
						// The list holds every online name, the target's and the clicker's
						// included, so the target may be sent to itself or to the clicker.
						ArrayList<String> random = new ArrayList<String>();
						
						for(Player pl : Bukkit.getOnlinePlayers()) {
							random.add(pl.getName());
						}
						
						if(random.size() != 0) {	
							
							Random r = new Random();
							String result = random.get(r.nextInt(random.size()));
							
							Bukkit.getPlayer(pname).teleport(Bukkit.getPlayer(result));
							p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 wurde zu §e"+result+"§7 teleportiert");
							random.clear();
						}else {
							Bukkit.getPlayer(pname).teleport(p);
							p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 wurde zu §edir§7 teleportiert");
						}
							Methoden.open(p, Methoden.getPage(p.getName()));
							
							
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§eBlind")) {
						
						
						// Both effects last 200000000 ticks, which at 20 ticks a second is
						// 10000000 seconds, about 116 days; they are removed again on the second
						// click or when the target quits.
						if(Main.toblind.contains(pname)) {
							
							
							Main.toblind.remove(pname);
							Bukkit.getPlayer(pname).removePotionEffect(PotionEffectType.BLINDNESS);
							Bukkit.getPlayer(pname).removePotionEffect(PotionEffectType.NIGHT_VISION);
							p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 ist nun nichtmehr §eBlind");
							
						}else {
							
							
							Main.toblind.add(pname);
							Bukkit.getPlayer(pname).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200000000, 2));
							Bukkit.getPlayer(pname).addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 200000000, 2));
							p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 ist nun §eBlind");
							
						}
						
						Methoden.open(p, Methoden.getPage(p.getName()));
						
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§eOP")) {
						
						
						// No operator status changes here: the name is only recorded in toop, and
						// the target receives a grey italic line shaped like a server op notice.
						if(Main.toop.contains(pname)) {
							
							
							Main.toop.remove(pname);
							
							p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 ist nun nichtmehr §eOP");
							Bukkit.getPlayer(pname).sendMessage("§7§o["+p.getName()+": De-opped "+pname+"]");
							
						}else {
							
							
							Main.toop.add(pname);
							
							p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 ist nun §eOP");
							
							Bukkit.getPlayer(pname).sendMessage("§7§o["+p.getName()+": Opped "+pname+"]");
							
						}
						
						Methoden.open(p, Methoden.getPage(p.getName()));
						
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§eSpam")) {
						
						
						// Sends 200 lines of §k-formatted text, which the client draws as
						// constantly changing scrambled characters, filling the target's chat.
						for(int i=0;i<200;i++) {
							Bukkit.getPlayer(pname).sendMessage("§kfffffffffffffffffffffffffffffffffffffffffffffffff");
						}
						
						p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 sieht den Chat §enichtmehr§7!");
						Methoden.open(p, Methoden.getPage(p.getName()));
						
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§eKillaura")) {
						
						// This test must stay ahead of the "§eKill" test below, since "§eKill" is
						// also a prefix of "§eKillaura §4Troll" and would catch this item first.
						Bukkit.getPlayer(pname).kickPlayer("§7Bitte schalte §eKillAura §7aus!");
						
						
						p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 wurde §eVerwarnt§7!");
						Methoden.open(p, Methoden.getPage(p.getName()));
						
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§eVirus")) {
						
						
						// The task first runs after 20 ticks and then every 20; counter goes 25,
						// 24 … 1, so the percentage titles appear at 25, 23, 21, 19, 14, 10 and 7,
						// a 5-to-1 countdown follows, and at 1, after about 25 seconds, the last
						// title and spam are sent.
						Player pl = Bukkit.getPlayer(pname);
						new BukkitRunnable() {
							
							int counter = 26;
							
							@Override
							public void run() {
								
								counter--;
								
								if(counter == 25)ActionTab.sendPTitle("§aV§2I§aR§2U§aS", "§914%", pl);
								if(counter == 23)ActionTab.sendPTitle("§aV§2I§aR§2U§aS", "§927%", pl);
								if(counter == 21)ActionTab.sendPTitle("§aV§2I§aR§2U§aS", "§934%", pl);
								if(counter == 19)ActionTab.sendPTitle("§aV§2I§aR§2U§aS", "§945%", pl);
								if(counter == 14)ActionTab.sendPTitle("§aV§2I§aR§2U§aS", "§961%", pl);
								if(counter == 10)ActionTab.sendPTitle("§aV§2I§aR§2U§aS", "§983%", pl);
								if(counter == 7)ActionTab.sendPTitle("§aV§2I§aR§2U§aS", "§9100%", pl);
								if(counter == 6)ActionTab.sendPTitle("§aV§2I§aR§2U§aS", "§a5", pl);
								if(counter == 5)ActionTab.sendPTitle("§aV§2I§aR§2U§aS", "§24", pl);
								if(counter == 4)ActionTab.sendPTitle("§aV§2I§aR§2U§aS", "§e3", pl);
								if(counter == 3)ActionTab.sendPTitle("§aV§2I§aR§2U§aS", "§62", pl);
								if(counter == 2)ActionTab.sendPTitle("§aV§2I§aR§2U§aS", "§c1", pl);
								
								if(counter == 1) {
									// cancel() only stops later runs, so the title and spam below
									// still go out in this run.
									cancel();
									ActionTab.sendPTitle("§aV§2I§aR§2U§aS", "§4Succesfully Downloaded", pl);
									for(int i=0;i<200;i++) {
										Bukkit.getPlayer(pname).sendMessage("§kfffffffffffffffffffffffffffffffffffffffffffffffffffffffff");
									}
								}
							
							}
						}.runTaskTimer(Main.getMain(), 20, 20);
						
						
						p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 wurde §eGehackt§7!");
						Methoden.open(p, Methoden.getPage(p.getName()));
						
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§eKill")) {
						
						
						// counter starts at 31, so runs 1 to 30 each kill and respawn the target
						// at once and run 31 cancels: 30 deaths, one per second.
						Player pl = Bukkit.getPlayer(pname);
						new BukkitRunnable() {
							
							int counter = 31;
							
							@Override
							public void run() {
								
								counter--;
								
								if(counter > 0) {
									pl.setHealth(0);
									pl.spigot().respawn();
								}else {
									cancel();
								}
								
							}
						}.runTaskTimer(Main.getMain(), 20, 20);
						
						p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 wurde §e30x Gekillt§7!");
						
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§eOnehit")) {
						
						
						// Turning it on leaves the target at 2 health, one heart, with a health
						// scale of 2.0; turning it off sets both back to 20, whatever the health
						// was before.
						Player pl = Bukkit.getPlayer(pname);
						
						if(Main.toonehit.contains(pname)) {
							
							Main.toonehit.remove(pname);
							
							pl.setHealthScale(20.0);
							pl.setHealth(20);
							p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 kann nun nichtmehr §eGeonehittet§7 werden!");
							
						}else {
							
							Main.toonehit.add(pname);
							
							pl.setHealthScale(2.0);
							pl.setHealth(2);
							p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 kann nun §eGeonehittet§7 werden!");
							
						}
						Methoden.open(p, Methoden.getPage(p.getName()));
							
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§eKürbis")) {
						
						
						// Turning it on overwrites the helmet slot and turning it off empties it,
						// so an earlier helmet is not put back.
						if(Main.tokuerbis.contains(pname)) {
							
							Main.tokuerbis.remove(pname);
							
							@SuppressWarnings("deprecation")
							Player pl = Bukkit.getPlayer(pname);
							pl.getInventory().setHelmet(null);
							
							p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 hat keinen §eKürbis aufm Kopf§7 mehr!");
							
						}else {
							
							Main.tokuerbis.add(pname);
							
							@SuppressWarnings("deprecation")
							Player pl = Bukkit.getPlayer(pname);
							pl.getInventory().setHelmet(new ItemStack(Material.PUMPKIN, 1));
							p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 hat nen §eKürbis aufm Kopf§7!");
							
						}
						
						Methoden.open(p, Methoden.getPage(p.getName()));
							
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§eError")) {
						
						// Only a kick: the message is shaped like a lost connection, and the
						// target can rejoin.
						Bukkit.getPlayer(pname).kickPlayer("§cInternal Exception: java.io.IOException: Connection reset by peer");
						
						p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 hat einen §eError§7 bekommen!");
						Methoden.open(p, Methoden.getPage(p.getName()));
						
					}else if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§eCrash")) {
						
						// no API call crashes a client: the player is disconnected with a crash report's words
						Bukkit.getPlayer(pname).kickPlayer("§4Minecraft ist abgestürzt!\n§7java.lang.OutOfMemoryError: Java heap space");
						
						p.sendMessage(Main.prefix+"§7Der Spieler §e"+pname+"§7 wurde §eGecrasht§7!");
						Methoden.open(p, Methoden.getPage(p.getName()));
						
					}
					
					
					
					
					
					
				}
				
			}
		}catch (Exception e2) {
			
		}
		
		
	}
	
	// Puts the player into the mode's list or takes them out, tells them and reopens the selector
	private static void toggle(Player p, ArrayList<String> mode, String name) {
		
		// remove returns true only if the name was listed, so one call both tests and switches the
		// mode off; a miss adds the name instead.
		if(mode.remove(p.getName())) {
			p.sendMessage(Main.prefix+"§7Du hast "+name+"§7 deaktiviert!");
		}else {
			mode.add(p.getName());
			p.sendMessage(Main.prefix+"§7Du hast "+name+"§7 aktiviert!");
		}
		
		Methoden.open(p, Methoden.getPage(p.getName()));
	}
	
	// MiniGun: a right-click with a diamond axe fires a snowball, or an egg in Explode Mode
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		// Toggling the MiniGun on does nothing until a diamond axe is in hand; each right-click,
		// in the air or on a block, fires one projectile.
		if(Main.minigun.contains(p.getName()) && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& p.getItemInHand().getType() == Material.DIAMOND_AXE) {
			
			if(Main.eggs.contains(p.getName())) {
				p.launchProjectile(Egg.class);
			}else {
				p.launchProjectile(Snowball.class);
			}
		}
		
	}
	
	// Explode Mode: an egg of such a player explodes where it lands
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent e) {
		
		// The instanceof tests also reject a null shooter or a mob, since only a Player has a name
		// to look up in the eggs list.
		if(e.getEntity() instanceof Egg && e.getEntity().getShooter() instanceof Player
				&& Main.eggs.contains(((Player) e.getEntity().getShooter()).getName())) {
			// Power 3 is a little below TNT's 4.
			e.getEntity().getWorld().createExplosion(e.getEntity().getLocation(), 3F);
		}
		
	}
	
	// Katapult: an entity hit with a wooden shovel is flung the way the hitter looks, and upwards
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		
		if(e.getDamager() instanceof Player) {
			Player p = (Player) e.getDamager();
			if(Main.schleuder.contains(p.getName()) && p.getItemInHand().getType() == Material.WOOD_SPADE) {
				// Multiply changes the direction vector and setY replaces its height: looking
				// straight along x, (1, 0, 0) becomes (3, 0, 0) and then (3, 1.5, 0), so the
				// upward push is 1.5 whatever the pitch.
				e.getEntity().setVelocity(p.getLocation().getDirection().multiply(3).setY(1.5));
			}
		}
		
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		// The joiner is first shown to everyone, so a vanished player who rejoins is visible
		// again, and then every vanished player is hidden from the joiner.
		for(Player pl : Bukkit.getOnlinePlayers()) {
			pl.showPlayer(e.getPlayer());
			if(Main.tovanish.contains(pl.getName())) {
				e.getPlayer().hidePlayer(pl);
			}
		}
		
	}
	
	@EventHandler
	public void onLight(LightningStrikeEvent e) {
		// Every lightning strike on the server is cancelled, whatever its cause.
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		
		// Cancelling the move keeps the frozen player where they stand.
		if(Main.tofreeze.contains(e.getPlayer().getName())){
			e.setCancelled(true);
		}
		
	}
	
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		
		// Freeze, blindness and vanish end when the player leaves; the OP, onehit and pumpkin
		// lists and the player's own modes keep the name.
		if(Main.tofreeze.contains(e.getPlayer().getName())) {
			Main.tofreeze.remove(e.getPlayer().getName());
		}
		if(Main.toblind.contains(e.getPlayer().getName())) {
			e.getPlayer().removePotionEffect(PotionEffectType.BLINDNESS);
			e.getPlayer().removePotionEffect(PotionEffectType.NIGHT_VISION);
			Main.toblind.remove(e.getPlayer().getName());
		}
		if(Main.tovanish.contains(e.getPlayer().getName())) {
			Main.tovanish.remove(e.getPlayer().getName());
		}
		
	}
		
}
