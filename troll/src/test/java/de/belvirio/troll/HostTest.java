package de.belvirio.troll;

import host.Console;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Loads and enables the built plug-in in the host stand-in, as the console does, and types lines.
 */
abstract class HostTest {
	Console console;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws Exception {
		console = new Console(new File("target/classes"), new PrintStream(out, true, "UTF-8"));
	}

	@AfterEach
	void stop() {
		console.line("stop");
	}

	void type(String... lines) {
		for (String line : lines) {
			console.line(line);
		}
	}

	// How many lines the console has printed that contain the text
	int printed(String text) {
		int n = 0;
		for (String line : new String(out.toByteArray(), StandardCharsets.UTF_8).split("\n")) {
			n += line.contains(text) ? 1 : 0;
		}
		return n;
	}

	static Player player(String name) {
		return Bukkit.getPlayer(name);
	}

	static ItemStack slot(Player p, int slot) {
		return p.openInventory.getItem(slot);
	}

	static String name(Player p, int slot) {
		return slot(p, slot).getItemMeta().getDisplayName();
	}

	static String lastMessage(Player p) {
		return p.messages.get(p.messages.size() - 1);
	}
}
