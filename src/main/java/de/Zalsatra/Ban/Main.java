/*
 * Wires the plug-in into the server on enable: each of the five commands gets its executor, and
 * the join and chat listeners are registered so that the server passes them its events.
 */
package de.Zalsatra.Ban;

import de.Zalsatra.Ban.Commands.BanCommand;
import de.Zalsatra.Ban.Commands.KickCommand;
import de.Zalsatra.Ban.Commands.MuteCommand;
import de.Zalsatra.Ban.Commands.UnbanCommand;
import de.Zalsatra.Ban.Commands.UnmuteCommand;
import de.Zalsatra.Ban.Events.AsyncPlayerChat;
import de.Zalsatra.Ban.Events.Join;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		// Each name must be declared under commands in plugin.yml, since getCommand gives null for
		// any other.
		getCommand("ban").setExecutor(new BanCommand());
		getCommand("kick").setExecutor(new KickCommand());
		getCommand("mute").setExecutor(new MuteCommand());
		getCommand("unban").setExecutor(new UnbanCommand());
		getCommand("unmute").setExecutor(new UnmuteCommand());
		
		Bukkit.getPluginManager().registerEvents(new Join(), this);
		Bukkit.getPluginManager().registerEvents(new AsyncPlayerChat(), this);
	}
}
