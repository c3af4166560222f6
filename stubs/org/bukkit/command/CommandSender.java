// Stand-in for the Bukkit API, which no registry serves: only what the plug-in and the stand-in server call.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.bukkit.Bukkit;

public class CommandSender {
	private final String name;
	private final boolean op;
	private final Set<String> permissions = new HashSet<>();

	public CommandSender(String name, boolean op, String... permissions) {
		this.name = name;
		this.op = op;
		for (String permission : permissions) {
			this.permissions.add(permission.toLowerCase(Locale.ROOT));
		}
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	/** Operators hold every permission; names are compared ignoring case. */
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission.toLowerCase(Locale.ROOT));
	}

	public void sendMessage(String message) {
		Bukkit.getServer().out.println("[" + name + "] " + message);
	}
}
