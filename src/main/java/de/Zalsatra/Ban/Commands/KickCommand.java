/*
 * Kicks an online player: with Kick.use and exactly two arguments (player name, reason), it hands
 * the sender's name, the typed name and the reason to KickManager.kickPlayer. Other input gets an
 * error, except from senders without Kick.use, who get nothing, and every path returns false.
 */
package de.Zalsatra.Ban.Commands;

import de.Zalsatra.Ban.Utils.KickManager;
import de.Zalsatra.Ban.Utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class KickCommand implements CommandExecutor {
	
	/*
	 * Kick für Spieler
	 */
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("Kick.use")) {
			if (args.length == 2) {
				// Kick Command
				if (Bukkit.getPlayer(args[0]) != null) {
					if (args[1] != null) {
							// The reason is a single word: "/kick Steve Spam" works, but "/kick
							// Steve too much spam" has four arguments and gets the usage message
							// below.
							KickManager.kickPlayer(sender.getName(), args[0], args[1]);
					} else {
						sender.sendMessage(Var.error + "§7Bitte gebe einen Grund an!");
					}
				} else {
					sender.sendMessage(Var.error + "§7Dieser Spieler ist nicht online!");
				}
			} else {
				sender.sendMessage(Var.error + "§7Bitte Benutze §4§0/kick [Spieler] [Grund]");
			}
		}
		return false;
	}
}
