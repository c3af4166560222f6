/*
 * Keeps mutes the same way BanManager keeps bans, as one YAML file per UUID in plugins/Mutes with
 * Grund, Von and End under a name key, and reuses BanManager.entryName to find that key. Nothing
 * here kicks anyone; the chat listener enforces mutes by reading isMuted, getEnd and the getters,
 * and it deletes expired files through unMute.
 */
package de.Zalsatra.Ban.Utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MuteManager {
	
	
	public static void mutePlayer(String player, String grund, String von) {
		
		File f = new File("plugins/Mutes", UUIDFetcher.getUUID(player).toString() + ".yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		f.getParentFile().mkdirs();
		try {
			f.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		cfg.set(player + ".Grund", grund);
		cfg.set(player + ".Von", von);
		// -1 marks a permanent mute.
		cfg.set(player + ".End", -1);
		
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void tempmutePlayer(String player, String grund, String von, long Sekunden) {
		File f = new File("plugins/Mutes", UUIDFetcher.getUUID(player).toString() + ".yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		// Unlike tempbanPlayer, this always writes, so a new mute replaces the old entry under
		// this name.
		f.getParentFile().mkdirs();
		try {
			f.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		long current = System.currentTimeMillis();
		// Example: the Spam mute's 259200 seconds gives End = now + 259,200,000 ms.
		long end = current + (Sekunden * 1000);
		
		if(Sekunden == -1) end = -1;
		
		cfg.set(player + ".Grund", grund);
		cfg.set(player + ".Von", von);
		cfg.set(player + ".End", end);
		
		
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void unMute(String player) {
		File f = new File("plugins/Mutes", UUIDFetcher.getUUID(player).toString() + ".yml");
		// Deleting the file is the whole unmute; isMuted is false from then on.
		f.delete();
	}

	
	public static void errorWithNothing() {
		
	}
	
	public static boolean isMuted(String player) {
		File[] files = new File("plugins/Mutes").listFiles();
		// no mute directory yet, so nobody is muted
		if(files == null) {
			return false;
		}
		for(File input : files) {
			// The same UUID match as BanManager.isBanned, here against plugins/Mutes.
			if(input.getName().replace(".yml", "").equalsIgnoreCase(UUIDFetcher.getUUID(player).toString())) {
				return true;
		}
	}
		return false;
			
	}
	
	public static String getReason(String player) {
		File f = new File("plugins/Mutes", UUIDFetcher.getUUID(player).toString() + ".yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		// BanManager.entryName also finds an entry written under another spelling or an earlier
		// name.
		return cfg.getString(BanManager.entryName(cfg, player) + ".Grund");
	}
	
	public static String getVon(String player) {
		File f = new File("plugins/Mutes", UUIDFetcher.getUUID(player).toString() + ".yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		return cfg.getString(BanManager.entryName(cfg, player) + ".Von");
	}
	
	
	public static long getEnd(String player) {
		File f = new File("plugins/Mutes", UUIDFetcher.getUUID(player).toString() + ".yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		// A missing End reads as 0, which the chat listener treats as expired.
		return cfg.getLong(BanManager.entryName(cfg, player) + ".End");
	}
	
	public static String getRemainingTime(String player) {
		String remainingTime = "";
		if(isMuted(player)) {
			long current = System.currentTimeMillis();
			long end = getEnd(player);
			
			// Right after a Spam mute, the difference is just under 259,200,000 ms, so the text is
			// "2d 23h, 59m 59s".
			long difference = end - current;
			
			if(end == -1) {
				return "§4Permanent";
			}
			
			final long factor = 1000;
			
			int Sekunden = 0;
			int Minuten = 0;
			int Stunden = 0;
			int Tage = 0;
			
			// Whole seconds by repeated subtraction; milliseconds under one second are dropped.
			while(difference >= factor) {
				difference = difference - factor;
				Sekunden++;
			}
			
			while(Sekunden >= 60) {
				Sekunden = Sekunden - 60;
				Minuten++;
			}
			
			while(Minuten >= 60) {
				Minuten = Minuten - 60;
				Stunden++;
			}
			
			while(Stunden >= 24) {
				Stunden = Stunden - 24;
				Tage++;
			}
			
			// The largest non-zero unit picks the format, and the smaller units follow even when
			// 0.
			if(Tage > 0) {
				//15d 18h, 2m 19s
				remainingTime = Tage + "d " + Stunden + "h, " + Minuten + "m " + Sekunden + "s";
				return remainingTime;
				
			} else if(Stunden > 0) {
				//18h 2m 19s
				remainingTime = Stunden + "h " + Minuten + "m " + Sekunden + "s";
				return remainingTime;
				
			} else if(Minuten > 0) {
				// 2m 19s
				remainingTime = Minuten + "m " + Sekunden + "s";
				return remainingTime;
			} else if(Sekunden > 0) {
				//19s
				remainingTime = Sekunden + "s";
				return remainingTime;
			}
			
			
		}
		// "" when the player is not muted or less than one second remains.
		return remainingTime;
	}
	
	
}
