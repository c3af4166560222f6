// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the stand-in server call.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public interface OfflinePlayer {
	String getName();

	/** As on an offline-mode server, the UUID follows from the name. */
	default UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
	}
}
