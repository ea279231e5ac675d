/*
 * Drives the plug-in's player selector through typed console lines: players join, an operator
 * opens it with /troll, and clicks on numbered slots press its buttons. Each test then reads the
 * open inventory, the players' messages and state, or the console output counted by printed, so
 * every assertion only holds after the lines that cause it have been typed. The slot numbers map
 * to fixed buttons: 36 and 44 page, 45 holds the infos, and 47, 48, 50, 51 and 53 toggle modes.
 */
package de.belvirio.troll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvirio.troll.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class SelectorTest extends HostTest {

	@Test
	void trollOpensTheSelectorOnlyWithThePermission() {
		// Only Admin joins with op, so Bob's /troll and the bare /troll typed at the console must
		// each get a prefixed reply instead of a menu.
		type("join Admin op", "join Bob", "Admin /troll", "Bob /troll", "/troll");
		Player admin = player("Admin");
		assertTrue(admin.openInventory.getName().startsWith("§7Troll §8[§e2§7/§e100"));
		assertEquals(Material.SKULL_ITEM, slot(admin, 0).getType());
		assertEquals("§eAdmin", name(admin, 0));
		assertEquals("§eBob", name(admin, 1));
		// Heads fill the slots in join order, Admin first, so slot 2 stays empty with only two
		// players.
		assertEquals(Material.AIR, slot(admin, 2).getType());
		assertEquals("§eInfos", name(admin, 45));
		assertTrue(slot(admin, 45).getItemMeta().getLore().contains("§7Version §e" + Main.getMain().getDescription().getVersion()));

		assertNull(player("Bob").openInventory);
		assertTrue(lastMessage(player("Bob")).startsWith(Main.prefix));
		assertTrue(Bukkit.getConsoleSender().messages.get(Bukkit.getConsoleSender().messages.size() - 1).startsWith(Main.prefix));
	}

	@Test
	void arrowsPageThroughThePlayers() {
		type("join Admin op");
		// Admin plus Player2 to Player37 makes 37 players, one more than the 36 heads a page
		// holds, so Player37 lands alone on page two.
		for (int i = 2; i <= 37; i++) {
			type("join Player" + i);
		}
		type("Admin /troll");
		Player admin = player("Admin");
		assertEquals("§7Vor »", name(admin, 44));
		// A barrier in slot 36 marks that there is no earlier page, just as slot 44 turns into a
		// barrier on the last page.
		assertEquals(Material.BARRIER, slot(admin, 36).getType());

		type("Admin click 44");
		assertEquals("§ePlayer37", name(admin, 0));
		assertEquals(Material.AIR, slot(admin, 1).getType());
		assertEquals(Material.BARRIER, slot(admin, 44).getType());

		// Slot 36 on the second page leads back to the first, where the forward arrow returns.
		type("Admin click 36");
		assertEquals("§eAdmin", name(admin, 0));
		assertEquals("§7Vor »", name(admin, 44));
	}

	@Test
	void netherStarTogglesTheGameMode() {
		type("join Admin op", "Admin /troll", "Admin click 47");
		Player admin = player("Admin");
		assertEquals(GameMode.CREATIVE, admin.getGameMode());
		assertEquals(Main.prefix + "§7Du hast den §eGamemode§7 aktiviert!", lastMessage(admin));
		// The lore flips between Deaktiviere and Aktiviere, so it names what the next click will
		// do.
		assertEquals("§cDeaktiviere §7den §eGamemode", slot(admin, 47).getItemMeta().getLore().get(0));

		type("Admin click 47");
		assertEquals(GameMode.SURVIVAL, admin.getGameMode());
		assertEquals("§aAktiviere §7den §eGamemode", slot(admin, 47).getItemMeta().getLore().get(0));
	}

	@Test
	void anvilTogglesVanish() {
		type("join Admin op", "join Bob", "join Carl", "Admin /troll", "Admin click 51");
		Player admin = player("Admin");
		assertFalse(player("Bob").canSee(admin));
		assertFalse(player("Carl").canSee(admin));
		assertEquals("§cDeaktiviere §7den §eVanish Mode", slot(admin, 51).getItemMeta().getLore().get(0));
		// Dora joins while vanish is on and still cannot see Admin, so vanish also covers players
		// who join later.
		type("join Dora");
		assertFalse(player("Dora").canSee(admin));

		type("Admin click 51");
		assertTrue(player("Bob").canSee(admin));
		assertTrue(player("Carl").canSee(admin));
		assertTrue(player("Dora").canSee(admin));
	}

	@Test
	void miniGunFiresSnowballsWhileOn() {
		type("join Admin op", "Admin /troll", "Admin click 48", "Admin hold diamond_axe", "Admin rightclick", "tick 1");
		Player admin = player("Admin");
		// The activation notice is the first message Admin has received at all.
		assertEquals(Main.prefix + "§7Du hast die §eMiniGun§7 aktiviert!", admin.messages.get(0));
		assertEquals("§cDeaktiviere §7die §eMiniGun", slot(admin, 48).getItemMeta().getLore().get(0));
		// One right-click with the diamond axe plus one tick fires exactly one snowball.
		assertEquals(1, printed("* Snowball of Admin is now at"));

		type("Admin click 48", "Admin rightclick", "tick 1");
		assertEquals(Main.prefix + "§7Du hast die §eMiniGun§7 deaktiviert!", lastMessage(admin));
		// The count stays at 1, so with the MiniGun off the second right-click fires nothing.
		assertEquals(1, printed("* Snowball of Admin is now at"));
	}

	@Test
	void explodeModeEggsExplodeWhereTheyLand() {
		// Explode mode is switched on after the MiniGun, and the shot becomes an egg: no snowball
		// appears, and a power 3.0 explosion happens at the egg's landing point (0, 64, 2).
		type("join Admin op", "Admin /troll", "Admin click 48", "Admin click 53", "Admin hold diamond_axe", "Admin rightclick", "tick 1");
		assertEquals(Main.prefix + "§7Du hast den §eExplode Mode§7 aktiviert!", lastMessage(player("Admin")));
		assertEquals(0, printed("Snowball"));
		assertEquals(1, printed("* Egg of Admin is now at world (0.0, 64.0, 2.0)"));
		assertEquals(1, printed("* Explosion of power 3.0 at world (0.0, 64.0, 2.0)"));
	}

	@Test
	void katapultFlingsTheHitEntityWhileOn() {
		type("join Admin op", "join Bob", "Admin /troll", "Admin click 50", "Admin hold wood_spade", "Admin hit Bob");
		assertEquals(Main.prefix + "§7Du hast das §eKatapult§7 aktiviert!", lastMessage(player("Admin")));
		assertEquals(1.5, player("Bob").getVelocity().getY());
		assertEquals(3.0, player("Bob").getVelocity().getZ());

		type("Admin click 50", "Admin hit Bob");
		assertEquals(Main.prefix + "§7Du hast das §eKatapult§7 deaktiviert!", lastMessage(player("Admin")));
		// Only one fling is printed across both hits, so the hit made after switching off does not
		// fling.
		assertEquals(1, printed("* Bob is flung"));
	}

	@Test
	void headClickOpensTheTrollMenuForThatPlayer() {
		type("join Admin op", "join Bob", "Admin /troll", "Admin click 1");
		Player admin = player("Admin");
		// Bob's head sits in slot 1, and clicking it opens an 18-slot troll menu with his head in
		// slot 0 and Freeze in slot 2.
		assertEquals(18, admin.openInventory.getSize());
		assertEquals("§eBob", name(admin, 0));
		assertEquals("§eFreeze §4Troll", name(admin, 2));
	}
}
