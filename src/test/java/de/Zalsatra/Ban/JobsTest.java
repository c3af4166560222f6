/*
 * Drives the plug-in through each of its jobs by feeding join, command and chat lines to a fresh
 * server, then checks the printed output and the YAML records under plugins/Bans and
 * plugins/Mutes. Each run call returns only what that batch printed, so an assertion never sees
 * output from an earlier batch. Records are read back through the offline-mode UUID of the name.
 * End times are compared with the clock, allowing five seconds either way.
 */
package de.Zalsatra.Ban;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zalsatra.Ban.Utils.BanManager;
import de.Zalsatra.Ban.Utils.MuteManager;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** One test for each job of the plug-in. */
class JobsTest extends ServerTest {
	/**
	 * Prefix of the plug-in's ordinary messages; each line a player receives also starts with that
	 * player's "[name] ", as in "[Bob] " + P.
	 */
	static final String P = "§8[§c§lBan§8] §7";

	@Test
	void banWithoutArgumentsShowsInfoToAnyone() {
		// Bob holds no permission, so the info text comes before any permission check.
		String out = run("join Bob", "Bob: /ban");
		assertTrue(out.contains("[Bob] " + P + "§7§oInformationen:\n[Bob] §4Plugin von:\n[Bob] §cExampleDev"), out);
	}

	@Test
	void banInGame() {
		// Mod holds Ban.notify too, so the assertion below that Mod gets no notice shows that the
		// one who bans is left out of it.
		String out = run("join Mod Ban.use Ban.notify", "join Bob", "join Eve Ban.notify", "Mod: /ban Bob 1");
		YamlConfiguration cfg = entry(BANS, "Bob");
		assertEquals("Hacking/Hackclient", cfg.getString("Bob.Grund"));
		assertEquals("Mod", cfg.getString("Bob.Von"));
		// Reason 1 lasts 2592000 s, which is 30 × 86400, or 30 days.
		assertEndsIn(cfg, "Bob", 2592000);
		assertTrue(out.contains("[Bob kicked] §7§m---------------§r§cBan§7§m---------------\n\n§7Du wurdest vom Server gebannt"), out);
		// 30 days less the milliseconds since the ban, or none of them
		assertTrue(out.matches("(?s).*§7Grund: §eHacking/Hackclient\n§7Von: §eMod\n§7Zeit: §e(29d 23h, 59m 59s|30d 0h, 0m 0s)\n.*"), out);
		// The kick takes Bob out of the online players, so the lookup gives null.
		assertNull(Bukkit.getPlayer("Bob"));
		assertTrue(out.contains("[Mod] " + P + "§7Du hast §eBob §7erfolgreich für §cHacking/Hackclient §7gebannt!"), out);
		assertTrue(out.contains("[Eve] " + P + "§7Der Spieler:\n[Eve] " + P + "§cBob\n[Eve] " + P + "§7Wurde von:\n[Eve] " + P + "§eMod"), out);
		assertFalse(out.contains("[Mod] " + P + "§7Der Spieler:"), out);
		// Reason 8 is permanent and is stored as End -1.
		run("join Ann", "Mod: /ban Ann 8");
		assertEquals("Bannumgehung", entry(BANS, "Ann").getString("Ann.Grund"));
		assertEquals(-1, entry(BANS, "Ann").getLong("Ann.End"));
	}

	@Test
	void banFromConsole() {
		// Console lines need no permission, as the console is an operator.
		String out = run("join Bob", "join Ann", "join Eve Ban.notify", "ban Bob 3", "ban Ann 99");
		YamlConfiguration bob = entry(BANS, "Bob");
		// A console ban records System as its author, while a console mute, further down, records
		// CONSOLE.
		assertEquals("System", bob.getString("Bob.Von"));
		// Reason 3 lasts 259200 s, or 3 days.
		assertEndsIn(bob, "Bob", 259200);
		assertEquals(-1, entry(BANS, "Ann").getLong("Ann.End"));
		assertTrue(out.contains("[CONSOLE] " + P + "§cDu hast §4Bob §cerfolgreich gebannt"), out);
		// Reason 99 is permanent and is announced to Ban.notify holders as Extrem.
		assertTrue(out.contains("[Eve] " + P + "§cDer Spieler §eAnn §c wurde von §6der Console§c für Extrem gebannt"), out);
		assertTrue(out.contains("[Ann kicked]") && out.contains("§7Zeit: §e§4Permanent"), out);
	}

	@Test
	void kick() {
		// The kick text carries the reason word exactly as it was typed.
		String out = run("join Mod Kick.use", "join Bob", "Mod: /kick Bob Grund");
		assertTrue(out.contains("[Bob kicked] §7§m---------------§r§cKick§7§m---------------\n\n§7Du wurdest vom Server gekickt\n\n§7Grund: §eGrund\n§7Von: §eMod\n"), out);
		assertNull(Bukkit.getPlayer("Bob"));
	}

	@Test
	void mute() {
		// Ann holds only Ban.notify, yet she gets the notice of Eve's mute.
		String out = run("join Mod Mute.use", "join Eve", "join Ann Ban.notify", "Mod: /mute Eve 2", "Mod: /mute Ann 6");
		YamlConfiguration eve = entry(MUTES, "Eve"), ann = entry(MUTES, "Ann");
		assertEquals("Beleidigung", eve.getString("Eve.Grund"));
		assertEquals("Mod", eve.getString("Eve.Von"));
		// Reason 2 lasts 604800 s, or 7 days; reason 6 lasts 259200 s, or 3 days.
		assertEndsIn(eve, "Eve", 604800);
		assertEquals("Spam", ann.getString("Ann.Grund"));
		assertEndsIn(ann, "Ann", 259200);
		assertTrue(out.contains("[Ann] " + P + "§cEve\n[Ann] " + P + "§7Wurde von:\n[Ann] " + P + "§eMod\n[Ann] " + P + "§7Für folgenden Grund gemutet:\n[Ann] " + P + "§cBeleidigung"), out);
		run("join Cy", "mute Cy 2");
		assertEquals("CONSOLE", entry(MUTES, "Cy").getString("Cy.Von"));
	}

	@Test
	void unbanOfflinePlayer() {
		run("join Mod Ban.use", "join Bob", "Mod: /ban Bob 1");
		// Bob was kicked by the ban, so this unban acts on a name that is offline.
		String out = run("join Eve Ban.notify", "Mod: /unban Bob");
		assertFalse(file(BANS, "Bob").exists());
		assertTrue(out.contains("[Eve] " + P + "§cBob\n[Eve] " + P + "§7Wurde von:\n[Eve] " + P + "§eMod\n[Eve] " + P + "§7entbannt!!"), out);
	}

	@Test
	void unmute() {
		// Here the unmute notice reaches a holder of Mute.notify.
		run("join Mod Mute.use", "join Eve", "join Ann Mute.notify", "Mod: /mute Eve 2");
		String out = run("Mod: /unmute Eve");
		assertFalse(file(MUTES, "Eve").exists());
		assertTrue(out.contains("[Ann] " + P + "§cEve\n[Ann] " + P + "§7Wurde von:\n[Ann] " + P + "§eMod\n[Ann] " + P + "§7entmutet!"), out);
		// Cy quits before the unmute, so the mute file is removed for an offline name too.
		run("join Cy", "Mod: /mute Cy 6", "quit Cy", "Mod: /unmute Cy");
		assertFalse(file(MUTES, "Cy").exists());
	}

	@Test
	void joinRefusesBannedAndLiftsRunOutBan() throws Exception {
		// Bob's end lies 3601 s ahead, so the shown time starts with 1h 0m. Ann's lies 10 s in the
		// past.
		BanManager.tempbanPlayer("Bob", "Trolling", "Mod", 3601);
		BanManager.tempbanPlayer("Ann", "Trolling", "Mod", -10);
		String out = run("join Bob", "join Ann");
		assertTrue(out.contains("[Bob kicked] §7§m---------------§r§cBan") && out.contains("§7Grund: §eTrolling\n§7Von: §eMod\n§7Zeit: §e1h 0m "), out);
		// The server prints a join message only for a player who is still online after the join
		// event, so a kick during that event leaves no such line.
		assertFalse(out.contains("Bob joined the game"), out);
		assertNull(Bukkit.getPlayer("Bob"));
		assertNotNull(Bukkit.getPlayer("Ann"));
		// A ban that has run out is lifted on join: the player stays online and the file is
		// deleted.
		assertFalse(file(BANS, "Ann").exists());
		// a ban written under an old name of the UUID
		YamlConfiguration old = new YamlConfiguration();
		old.set("OldCy.End", -1);
		// The file is named by Cy's UUID but holds only the key OldCy, and Cy is still refused.
		// The ban is therefore found through the file, whatever name it was written under.
		old.save(file(BANS, "Cy"));
		run("join Cy");
		assertNull(Bukkit.getPlayer("Cy"));
	}

	@Test
	void chatSilencesMutedAndLiftsRunOutMute() {
		MuteManager.tempmutePlayer("Eve", "Spam", "Mod", 3601);
		MuteManager.tempmutePlayer("Ann", "Spam", "Mod", -10);
		// Eve's chat line is cancelled and she gets the mute details instead. Ann's mute has run
		// out, so her line goes through and her file is removed.
		String out = run("join Eve", "join Ann", "Eve: hello", "Ann: hi");
		assertFalse(out.contains("<Eve> hello"), out);
		// Mute details use the error prefix followed by §7.
		String e = "[Eve] §8[§c§lFehler§8] §c§7";
		assertTrue(out.contains(e + "Grund§8: §eSpam\n" + e + "Von§8: §eMod\n" + e + "Dauer§8: §e1h 0m "), out);
		assertTrue(out.contains("<Ann> hi"), out);
		assertFalse(file(MUTES, "Ann").exists());
	}
}
