/*
 * Checks the refusals and error paths of the commands, each against its exact message text and,
 * where a record could have been written, against the absence of a ban or mute file. It ends with
 * the forms of the remaining-time text, using ban files written directly so that the time left is
 * known.
 */
package de.Zalsatra.Ban;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zalsatra.Ban.Utils.BanManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** The rules and error paths that the jobs rest on. */
class RulesTest extends ServerTest {
	/**
	 * Prefix of error messages; most texts after it start with §7.
	 */
	static final String E = "§8[§c§lFehler§8] §c";

	// /ban in game

	@Test
	void banRefusesOfflineTarget() {
		// Bob never joined, so the ban is refused and no file is written.
		String out = run("join Mod Ban.use", "Mod: /ban Bob 1");
		assertTrue(out.contains("[Mod] " + E + "§7Dieser Spieler ist nicht online!"), out);
		assertFalse(file(BANS, "Bob").exists());
	}

	@Test
	void banRefusesProtectedTargetAndTellsOperators() {
		// Bob holds Ban.NoBan, which protects him from the ban. Op, an operator, gets a notice
		// naming both players, while Mod is no operator.
		String out = run("join Mod Ban.use", "join Op op", "join Bob Ban.NoBan", "Mod: /ban Bob 1");
		assertTrue(out.contains("[Mod] " + E + "§7Du darfst diesen Spieler nicht bannen!"), out);
		assertTrue(out.contains("[Op] §8[§c§lBan§8] §7§4Der Spieler Mod probierte folgenden Spieler zu bannen: Bob"), out);
		assertFalse(file(BANS, "Bob").exists());
		// The protected target stays online.
		assertNotNull(Bukkit.getPlayer("Bob"));
	}

	@Test
	void banPointsMuteReasonsToMute() {
		// Reasons 2 and 6 are mute reasons. Each gets its own wording, one with /Mute and one with
		// /mute, and neither writes a ban.
		String out = run("join Mod Ban.use", "join Bob", "Mod: /ban Bob 2", "Mod: /ban Bob 6");
		assertTrue(out.contains("[Mod] " + E + "§7Bitte benutze hierfür den §e/Mute §7Command"), out);
		assertTrue(out.contains("[Mod] " + E + "§7Bitte benutze hierfür den §e/mute §7Command"), out);
		assertFalse(file(BANS, "Bob").exists());
	}

	@Test
	void banOfAdminNeedsBanAdmin() {
		// Ban.use alone does not allow reason 99, while the console in banFromConsole may use it
		// as an operator.
		String out = run("join Mod Ban.use", "join Bob", "Mod: /ban Bob 99");
		assertTrue(out.contains("[Mod] " + E + "§7Hierfür benötigst du §eAdminrechte!"), out);
		assertFalse(file(BANS, "Bob").exists());
	}

	@Test
	void banWithWrongArgumentCountListsReasons() {
		// A single argument is the wrong count, so the reply lists the reasons, starting with 1:
		// Hacking.
		String out = run("join Mod Ban.use", "Mod: /ban Bob");
		assertTrue(out.contains("[Mod] §8[§c§lBan§8] §7§6Bangründe\n[Mod] §c1: Hacking"), out);
	}

	// offline targets of /kick and /mute

	@Test
	void kickRefusesOfflineTarget() {
		String out = run("join Mod Kick.use", "Mod: /kick Bob Grund");
		assertTrue(out.contains("[Mod] " + E + "§7Dieser Spieler ist nicht online!"), out);
	}

	@Test
	void muteRefusesOfflineTarget() {
		String out = run("join Mod Mute.use", "Mod: /mute Eve 2");
		// The mute refusal has no §7 after the error prefix, unlike the ban and kick refusals.
		assertTrue(out.contains("[Mod] " + E + "Dieser Spieler ist nicht online!"), out);
		assertFalse(file(MUTES, "Eve").exists());
	}

	// /unban and /unmute of players who are neither banned nor muted

	@Test
	void unbanOfPlayerNotBanned() {
		// Sent from the console, so the reply is addressed to CONSOLE.
		String out = run("unban Bob");
		assertTrue(out.contains("[CONSOLE] " + E + "§7Dieser Spieler ist nicht gebannt!"), out);
	}

	@Test
	void unmuteOfPlayerNotMuted() {
		// Eve is online but has no mute file.
		String out = run("join Mod Mute.use", "join Eve", "Mod: /unmute Eve");
		assertTrue(out.contains("[Mod] " + E + "§7Dieser Spieler ist nicht gemutet!"), out);
	}

	// getRemainingTime, with half a second more than each form, as the time runs while the test does

	@Test
	void remainingTimeForms() throws Exception {
		// 90061 s is 86400 + 3600 + 60 + 1, one of each unit. Only the day form puts a comma after
		// the hours.
		String[][] cases = {{"90061", "1d 1h, 1m 1s"}, {"3661", "1h 1m 1s"}, {"61", "1m 1s"}, {"1", "1s"}};
		// startServer only empties this folder, and saving a file fails when the folder does not
		// exist.
		new File(BANS).mkdirs();
		for (String[] c : cases) {
			// Each case gets its own name, so each has its own file.
			String player = "P" + c[0];
			YamlConfiguration cfg = new YamlConfiguration();
			// End is in epoch milliseconds.
			cfg.set(player + ".End", System.currentTimeMillis() + Long.parseLong(c[0]) * 1000 + 500);
			cfg.save(file(BANS, player));
			assertEquals(c[1], BanManager.getRemainingTime(player));
		}
		// A permanent ban shows §4Permanent instead of a time.
		BanManager.banPlayer("Bob", "Extrem", "System");
		assertEquals("§4Permanent", BanManager.getRemainingTime("Bob"));
	}
}
