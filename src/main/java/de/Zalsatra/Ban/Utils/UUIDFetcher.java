package de.Zalsatra.Ban.Utils;

import java.util.UUID;

import org.bukkit.Bukkit;

public class UUIDFetcher {

	/**
	 * The UUID the server knows for this name, whether the player is online or not.
	 */
	@SuppressWarnings("deprecation")
	public static UUID getUUID(String player) {
		return Bukkit.getOfflinePlayer(player).getUniqueId();
	}
}
