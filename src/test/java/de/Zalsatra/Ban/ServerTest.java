package de.Zalsatra.Ban;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the plug-in into the stand-in server from plugin.yml, with an empty plugins/ folder and no
 * one online, and drives it with the server's input lines.
 */
abstract class ServerTest {
	static final String BANS = "plugins/Bans", MUTES = "plugins/Mutes";
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void startServer() throws Exception {
		for (String dir : new String[] {BANS, MUTES}) {
			File[] files = new File(dir).listFiles();
			for (File f : files == null ? new File[0] : files) {
				f.delete();
			}
		}
		server = new Server(new PrintStream(output, true, StandardCharsets.UTF_8));
	}

	/** Runs the lines and returns all that the server printed for them. */
	String run(String... lines) {
		output.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	/** The player's file in dir, named by the UUID an offline-mode server gives the name. */
	static File file(String dir, String player) {
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + player).getBytes(StandardCharsets.UTF_8));
		return new File(dir, uuid + ".yml");
	}

	static YamlConfiguration entry(String dir, String player) {
		return YamlConfiguration.loadConfiguration(file(dir, player));
	}

	static void assertEndsIn(YamlConfiguration cfg, String player, long seconds) {
		long expected = System.currentTimeMillis() + seconds * 1000;
		long end = cfg.getLong(player + ".End");
		assertTrue(Math.abs(expected - end) < 5000, "End " + end + " is not " + seconds + "s ahead");
	}
}
