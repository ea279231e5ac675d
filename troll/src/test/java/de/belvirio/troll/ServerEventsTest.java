/*
 * Checks the plug-in's server-wide listeners and its cleanup: a lightning event fired through the
 * plugin manager, vanish state across a quit and rejoin, and the lists emptied when the console
 * stops the server.
 */
package de.belvirio.troll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belvirio.troll.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class ServerEventsTest extends HostTest {

	@Test
	void lightningIsCancelled() {
		LightningStrikeEvent strike = new LightningStrikeEvent();
		Bukkit.getPluginManager().callEvent(strike);
		assertTrue(strike.isCancelled());
	}

	@Test
	void joinShowsTheNewcomerToEveryone() {
		// Admin is vanished before he quits, so Bob seeing him after the rejoin shows that the
		// join lifts the old hiding.
		type("join Admin op", "join Bob", "Admin /troll", "Admin click 51", "quit Admin", "join Admin op");
		assertTrue(player("Bob").canSee(player("Admin")));
	}

	@Test
	void quitClearsVanish() {
		type("join Admin op", "join Bob", "Admin /troll", "Admin click 51", "quit Admin", "join Admin op", "Admin /troll");
		assertEquals("§aAktiviere §7den §eVanish Mode", slot(player("Admin"), 51).getItemMeta().getLore().get(0));
	}

	@Test
	void disableClearsTheLists() {
		// Vanish and blinding Bob through troll menu slot 4 fill the lists, and stop disables the
		// plug-in before the asserts run.
		type("join Admin op", "join Bob", "Admin /troll", "Admin click 51", "Admin click 1", "Admin click 4", "stop");
		assertTrue(Main.tovanish.isEmpty());
		assertTrue(Main.toblind.isEmpty());
		assertTrue(Main.admintroll.isEmpty());
		assertFalse(player("Bob").hasPotionEffect(PotionEffectType.BLINDNESS));
		assertFalse(player("Bob").hasPotionEffect(PotionEffectType.NIGHT_VISION));
	}
}
