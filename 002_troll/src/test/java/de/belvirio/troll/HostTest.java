package de.belvirio.troll;

import host.Console;

import java.io.File;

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

	@BeforeEach
	void start() throws Exception {
		console = new Console(new File("target/classes"), System.out);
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
