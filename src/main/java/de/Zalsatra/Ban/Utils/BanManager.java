/*
 * Keeps bans as one YAML file per player in plugins/Bans, named by the UUID from UUIDFetcher,
 * holding Grund, Von and End under a player-name key. End is epoch milliseconds, or -1 for
 * permanent. A ban exists exactly while its file exists; every method looks up the UUID again and
 * reloads the file. The getters feed getBanMessage and getRemainingTime, which the join listener
 * and the ban and unban commands rely on.
 */
package de.Zalsatra.Ban.Utils;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class BanManager {

	public static void banPlayer(String player, String grund, String von) {
		
		// Existing keys are loaded first, so set below replaces only this name's entry.
		File f = new File("plugins/Bans", UUIDFetcher.getUUID(player).toString() + ".yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		f.getParentFile().mkdirs();
		try {
			f.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		cfg.set(player + ".Grund", grund);
		cfg.set(player + ".Von", von);
		// -1 is the permanent marker that getRemainingTime and the join check test for.
		cfg.set(player + ".End", -1);
		
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		// The kick comes after saving, because getBanMessage reads the entry back from the file.
		if(Bukkit.getPlayer(player) != null) {
			Bukkit.getPlayer(player).kickPlayer(getBanMessage(player));
		}
		
		}
	
	public static void tempbanPlayer(String player, String grund, String von, long Sekunden) {
		
		File f = new File("plugins/Bans", UUIDFetcher.getUUID(player).toString() + ".yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		// Only writes when no file exists yet, so an earlier ban for this UUID is left as it was.
		if (!f.exists()){
			try {
				f.getParentFile().mkdirs();
				f.createNewFile();
			long current = System.currentTimeMillis();
			// End is now plus the duration in milliseconds; for example 3600 seconds gives now +
			// 3,600,000.
			long end = current + (Sekunden * 1000);
				if(Sekunden == -1) end = -1;
			cfg.set(player + ".Grund", grund);
			cfg.set(player + ".Von", von);
			cfg.set(player + ".End", end);
			cfg.save(f);
	} catch (IOException e) {
		e.printStackTrace();
		}
	}
		// Runs whether or not a ban was written, so an online player is kicked with whatever ban
		// the file holds.
		if(Bukkit.getPlayer(player) != null) {
			Bukkit.getPlayer(player).kickPlayer(getBanMessage(player));
		}
	}
	
	public static void unBan(String player) {

		// A NullPointerException while building the path is swallowed, and the call then does
		// nothing.
		try {
		File f = new File("plugins/Bans", UUIDFetcher.getUUID(player).toString() + ".yml");
		f.delete();
		} catch (NullPointerException e) {
		}
	}
	
	public static boolean isBanned(String player) {
		File[] files = new File("plugins/Bans").listFiles();
		// no ban directory yet, so nobody is banned
		if(files == null) {
			return false;
		}
		for(File input : files) {
			// File names minus ".yml" are compared to the player's UUID string, ignoring case; the
			// UUID is looked up again for every file.
			if(input.getName().replace(".yml", "").equalsIgnoreCase(UUIDFetcher.getUUID(player).toString())) {
				return true;
		}
	}
		return false;
			
	}
	
	/**
	 * The name the entry in the player's file stands under: the name given, else the one it was
	 * written under, such as the name in another case or an old name, as the file is the UUID's.
	 */
	static String entryName(FileConfiguration cfg, String player) {
		Set<String> names = cfg.getKeys(false);
		// Example: with the single key "Steve" and player "steve", "Steve" is returned; with no
		// keys, the given name is kept.
		return names.isEmpty() || names.contains(player) ? player : names.iterator().next();
	}
	
	public static String getReason(String player) {
		File f = new File("plugins/Bans", UUIDFetcher.getUUID(player).toString() + ".yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		// getString gives null when the file or key is missing, and that null is printed into the
		// ban message.
		return cfg.getString(entryName(cfg, player) + ".Grund");
	}
	
	public static String getVon(String player) {
		File f = new File("plugins/Bans", UUIDFetcher.getUUID(player).toString() + ".yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		return cfg.getString(entryName(cfg, player) + ".Von");
	}
	
	
	public static String getBanMessage(String player) {
		return "§7§m---------------§r§cBan§7§m---------------" + "\n"
		+ "\n§7Du wurdest vom Server gebannt"
		+ "\n"
		+ "\n§7Grund: §e" + getReason(player) + "\n"
		+ "§7Von: §e" + getVon(player) + "\n"
		+ "§7Zeit: §e" + getRemainingTime(player) + "\n" + "\n"
		+ "§7§m---------------§r" + "§cBan" + "§7§m---------------";
	}
	
	public static long getEnd(String player) {
		File f = new File("plugins/Bans", UUIDFetcher.getUUID(player).toString() + ".yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		// getLong gives 0 for a missing End; callers then treat it as expired, since 0 is at or
		// before now and is not -1.
		return cfg.getLong(entryName(cfg, player) + ".End");
	}
	
	public static String getRemainingTime(String player) {
		String remainingTime = "";
		// Not banned gives the empty string.
		if(isBanned(player)) {
			long current = System.currentTimeMillis();
			long end = getEnd(player);
			
			long difference = end - current;
			
			// Checked before the conversion, since -1 would otherwise give a negative difference.
			if(end == -1) {
				return "§4Permanent";
			}
			
			final long factor = 1000;
			
			int Sekunden = 0;
			int Minuten = 0;
			int Stunden = 0;
			int Tage = 0;
			
			// Whole seconds come from repeated subtraction; leftover milliseconds are dropped, and
			// a past End leaves every unit at 0. Example: 90,061,500 ms gives 90061 s, then 1501 m
			// 1 s, then 25 h 1 m, then 1 d 1 h, so "1d 1h, 1m 1s".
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
			
			// The largest non-zero unit picks the format, and the smaller units are then printed
			// even when they are 0.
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
		// Reached with "" when not banned or when less than one second remains.
		return remainingTime;
	}

	
	
	
}
