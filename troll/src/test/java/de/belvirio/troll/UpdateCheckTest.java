/*
 * Enables the plug-in with the system property troll.update.url pointing at a temporary file, then
 * reads the update notice, which is the console sender's last message once the Console constructor
 * returns. Each enable gets its own Console with its output discarded and is stopped before the
 * next one starts, and the property is cleared after each test.
 */
package de.belvirio.troll;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Console;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UpdateCheckTest {
	@TempDir
	Path dir;

	@AfterEach
	void clear() {
		System.clearProperty("troll.update.url");
	}

	// Enables the plug-in with the update address pointing at a file holding that version
	private static String enableWith(Path published) throws Exception {
		System.setProperty("troll.update.url", published.toUri().toString());
		Console console = new Console(new File("target/classes"), new PrintStream(new ByteArrayOutputStream()));
		List<String> said = Bukkit.getConsoleSender().messages;
		String answer = said.get(said.size() - 1);
		console.line("stop");
		return answer;
	}

	@Test
	void saysWhetherThePublishedVersionIsNewer() throws Exception {
		Path newer = Files.write(dir.resolve("newer.txt"), "1.0.1\n".getBytes(StandardCharsets.UTF_8));
		// The installed version is 1.0, so a published 1.0.1 counts as newer and an equal 1.0 as
		// current.
		assertTrue(enableWith(newer).contains("§e1.0.1§7 kann heruntergeladen werden (installiert: §e1.0§7)"));

		Path same = Files.write(dir.resolve("same.txt"), "1.0\n".getBytes(StandardCharsets.UTF_8));
		assertTrue(enableWith(same).contains("auf dem neuesten Stand"));
	}

	@Test
	void anUnreadableAddressIsSaidAndEnablingGoesOn() throws Exception {
		assertTrue(enableWith(dir.resolve("missing.txt")).contains("nicht erreichbar"));
		// A command executor is still set, so the failed check did not stop enabling.
		assertNotNull(Bukkit.getServer().getPluginCommand("troll").getExecutor());
	}
}
