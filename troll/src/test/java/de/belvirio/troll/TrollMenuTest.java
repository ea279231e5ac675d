/*
 * Runs each troll of the 18-slot troll menu against Bob and checks both its effect on him and the
 * message Admin gets, which assertAdminTold expects to be the prefix, Bob's name and the troll's
 * own text. Toggle trolls are run twice, so the second call checks the undo.
 */
package de.belvirio.troll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvirio.troll.main.Main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An operator, Admin, trolls Bob, who has no Troll.use, through the selector and the troll menu.
 */
class TrollMenuTest extends HostTest {
	Player admin, bob;

	@BeforeEach
	void players() {
		type("join Admin op", "join Bob");
		admin = player("Admin");
		bob = player("Bob");
	}

	// Opens the selector, clicks Bob's head, then the troll in that slot of the troll menu
	void troll(int slot) {
		// Admin's head is in slot 0 and Bob's in slot 1 because Admin joins first, and each call
		// reopens the selector, so calls can be repeated.
		type("Admin /troll", "Admin click 1", "Admin click " + slot);
	}

	void assertAdminTold(String text) {
		assertEquals(Main.prefix + "§7Der Spieler §eBob§7 " + text, lastMessage(admin));
	}

	@Test
	void freeze() {
		troll(2);
		assertAdminTold("wurde §egefreezt");
		Location before = bob.getLocation();
		type("Bob move");
		// While Bob is frozen, his move leaves the very same location object in place.
		assertSame(before, bob.getLocation());

		troll(2);
		assertAdminTold("wurde §eungefreezt");
		type("Bob move");
		assertNotEquals(before, bob.getLocation());
	}

	@Test
	void rocket() {
		troll(3);
		assertEquals(5, bob.getVelocity().getY());
		assertEquals(-999F, bob.getFallDistance());
		assertAdminTold("ist nun im Himmel");
	}

	@Test
	void blind() {
		troll(4);
		assertTrue(bob.hasPotionEffect(PotionEffectType.BLINDNESS));
		assertTrue(bob.hasPotionEffect(PotionEffectType.NIGHT_VISION));
		assertAdminTold("ist nun §eBlind");

		troll(4);
		assertFalse(bob.hasPotionEffect(PotionEffectType.BLINDNESS));
		assertFalse(bob.hasPotionEffect(PotionEffectType.NIGHT_VISION));
		assertAdminTold("ist nun nichtmehr §eBlind");
	}

	@Test
	void teleportToARandomOnlinePlayer() {
		type("Admin move");
		// The target is picked at random among the online players, Bob included
		int tries = 0;
		do {
			troll(5);
		} while (!lastMessage(admin).endsWith("zu §eAdmin§7 teleportiert") && ++tries < 30);
		assertAdminTold("wurde zu §eAdmin§7 teleportiert");
		assertSame(admin.getLocation(), bob.getLocation());
	}

	@Test
	void fakeOp() {
		troll(6);
		assertEquals("§7§o[Admin: Opped Bob]", lastMessage(bob));
		assertAdminTold("ist nun §eOP");
		// Bob only sees a fake op notice, and his real op flag stays false.
		assertFalse(bob.isOp());

		troll(6);
		assertEquals("§7§o[Admin: De-opped Bob]", lastMessage(bob));
		assertAdminTold("ist nun nichtmehr §eOP");
	}

	@Test
	void spam() {
		troll(7);
		assertEquals(200, bob.messages.size());
		// Bob receives exactly 200 messages, the last starting with the §k code.
		assertTrue(lastMessage(bob).startsWith("§kfff"));
		assertAdminTold("sieht den Chat §enichtmehr§7!");
	}

	@Test
	void killauraKick() {
		troll(8);
		// A kick takes Bob offline and stores the reason shown to him, and trolls 13 and 14 below
		// differ only in that reason and in Admin's text.
		assertFalse(bob.isOnline());
		assertEquals("§7Bitte schalte §eKillAura §7aus!", bob.kickReason);
		assertAdminTold("wurde §eVerwarnt§7!");
	}

	@Test
	void errorKick() {
		troll(13);
		assertFalse(bob.isOnline());
		assertEquals("§cInternal Exception: java.io.IOException: Connection reset by peer", bob.kickReason);
		assertAdminTold("hat einen §eError§7 bekommen!");
	}

	@Test
	void crashKick() {
		troll(14);
		assertFalse(bob.isOnline());
		assertEquals("§4Minecraft ist abgestürzt!\n§7java.lang.OutOfMemoryError: Java heap space", bob.kickReason);
		assertAdminTold("wurde §eGecrasht§7!");
	}

	@Test
	void virus() {
		troll(9);
		assertAdminTold("wurde §eGehackt§7!");
		type("tick 20");
		// After 20 ticks the first title shows 14%, and no chat message has arrived yet.
		assertEquals("§aV§2I§aR§2U§aS / §914%", bob.titles.get(0));
		assertTrue(bob.messages.isEmpty());

		// 480 more ticks, 500 in all, reach the final title, and by then all 200 messages have
		// been sent.
		type("tick 480");
		assertEquals("§aV§2I§aR§2U§aS / §4Succesfully Downloaded", bob.titles.get(bob.titles.size() - 1));
		assertEquals(200, bob.messages.size());
	}

	@Test
	void kill() {
		troll(10);
		assertAdminTold("wurde §e30x Gekillt§7!");
		type("tick 40");
		// Although Admin is told about 30 kills, only two deaths and two respawns are printed
		// within 40 ticks, and Bob ends alive.
		assertEquals(2, printed("* Bob died"));
		assertEquals(2, printed("* Bob respawned"));
		assertFalse(bob.isDead());
	}

	@Test
	void onehit() {
		troll(11);
		// Health scale and health both drop to 2.0, and the second run restores them to 20.0.
		assertEquals(2.0, bob.getHealthScale());
		assertEquals(2.0, bob.getHealth());
		assertAdminTold("kann nun §eGeonehittet§7 werden!");

		troll(11);
		assertEquals(20.0, bob.getHealthScale());
		assertEquals(20.0, bob.getHealth());
		assertAdminTold("kann nun nichtmehr §eGeonehittet§7 werden!");
	}

	@Test
	void pumpkin() {
		troll(12);
		assertEquals(Material.PUMPKIN, bob.getInventory().getHelmet().getType());
		assertAdminTold("hat nen §eKürbis aufm Kopf§7!");

		troll(12);
		// Taking the pumpkin off leaves no helmet at all.
		assertNull(bob.getInventory().getHelmet());
		assertAdminTold("hat keinen §eKürbis aufm Kopf§7 mehr!");
	}
}
