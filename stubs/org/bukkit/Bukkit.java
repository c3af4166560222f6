// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the stand-in server call.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	/** The online player whose name equals this one, ignoring case, else null. */
	public static Player getPlayer(String name) {
		return server.players.get(name.toLowerCase(Locale.ROOT));
	}

	public static Collection<Player> getOnlinePlayers() {
		return List.copyOf(server.players.values());
	}

	/** The online player of that name, else an offline one with the offline-mode UUID. */
	public static OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayer(name);
		return player != null ? player : () -> name;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}
}
