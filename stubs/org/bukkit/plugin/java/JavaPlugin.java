// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the stand-in server call.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
	public void onEnable() {
	}

	/** The command that the server registered from plugin.yml, or null. */
	public PluginCommand getCommand(String name) {
		return Bukkit.getServer().getPluginCommand(name);
	}
}
