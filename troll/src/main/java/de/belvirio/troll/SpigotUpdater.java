/*
 * Reports on the console whether a newer plug-in version is published. It reads the installed
 * version from plugin.yml, fetches one line of text from the address in the troll.update.url
 * system property, and compares the two as dotted numbers. Every outcome, including a missing
 * address or a failed read, is printed with Main.prefix in front; nothing is returned or changed.
 */
package de.belvirio.troll;

import de.belvirio.troll.main.Main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;

/**
 * Compares plugin.yml's version with the newest published one, a single line of text read from
 * the address in the system property troll.update.url (http: or file:).
 */
public class SpigotUpdater {

	public static void checkUpdate() {
		String current = Main.getMain().getDescription().getVersion();
		String address = System.getProperty("troll.update.url");
		// A blank or absent property ends the check with a note, before any network access.
		if (address == null || address.trim().isEmpty()) {
			say("§7Keine Update-Adresse gesetzt (troll.update.url), die Suche nach Updates entfällt.");
			return;
		}
		
		String latest;
		try {
			URLConnection c = new URL(address).openConnection();
			// Without these 5000 ms limits a URLConnection waits without end, so a dead address
			// would hold the caller indefinitely.
			c.setConnectTimeout(5000);
			c.setReadTimeout(5000);
			try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
				// Only the first line counts; an empty body gives null, which the check below
				// reports as up to date.
				latest = in.readLine();
			}
		} catch (IOException e) {
			say("§cDie Update-Adresse " + address + " ist nicht erreichbar: " + e);
			return;
		}
		
		// Equal versions give false, so they are reported as current.
		if (latest != null && isNewer(latest.trim(), current)) {
			say("§7Version §e" + latest.trim() + "§7 kann heruntergeladen werden (installiert: §e" + current + "§7).");
		} else {
			say("§7Das Plugin ist auf dem neuesten Stand (Version §e" + current + "§7).");
		}
	}
	
	// Compares dotted versions part by part as numbers: 1.10 is newer than 1.9
	static boolean isNewer(String latest, String current) {
		String[] a = latest.split("\\."), b = current.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			// A missing part counts as 0, so 1.2 against 1.2.0 compares 0 with 0 at the third step
			// and gives false.
			long x = part(a, i), y = part(b, i);
			if (x != y) {
				return x > y;
			}
		}
		return false;
	}
	
	private static long part(String[] parts, int i) {
		// Non-digits are stripped, so "3-beta" counts as 3 and a part with no digits at all as 0.
		String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
		return digits.isEmpty() ? 0 : Long.parseLong(digits);
	}
	
	private static void say(String text) {
		Bukkit.getConsoleSender().sendMessage(Main.prefix + text);
	}

}
