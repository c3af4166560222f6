// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender implements OfflinePlayer {
	public Player(String name, boolean op, String... permissions) {
		super(name, op, permissions);
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().kick(this, message);
	}
}
