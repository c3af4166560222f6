/*
 * Lifts a mute. With the permission and one name, it resolves the name to an OfflinePlayer,
 * deletes that player's mute file through MuteManager if one exists, and tells every online holder
 * of Mute.notify, the sender included.
 */
package de.Zalsatra.Ban.Commands;

import de.Zalsatra.Ban.Utils.MuteManager;
import de.Zalsatra.Ban.Utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnmuteCommand implements CommandExecutor {

	/**
	 * Bukkit.getOfflinePlayer(String) is deprecated, which is why the warning is suppressed here.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender.hasPermission("Mute.Use")) {
			if(args.length == 1) {
				
				// An online player's own name, not args[0] as typed, is used for the mute lookup.
				OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
				
				if(MuteManager.isMuted(target.getName())) {
					MuteManager.unMute(target.getName());
					for(Player all : Bukkit.getOnlinePlayers()) {
						// This notice uses Mute.notify, while MuteCommand's notice uses
						// Ban.notify.
						if(all.hasPermission("Mute.notify")) {
							all.sendMessage(Var.prefix+"§7Der Spieler:");
							all.sendMessage(Var.prefix+"§c"+ target.getName());
							all.sendMessage(Var.prefix+"§7Wurde von:");
							all.sendMessage(Var.prefix+"§e"+ sender.getName());
							all.sendMessage(Var.prefix+"§7entmutet!");
							
						}
					}
				} else {
					sender.sendMessage(Var.error + "§7Dieser Spieler ist nicht gemutet!");
				}
				
			} else {
				// As in UnbanCommand, a sender without the permission gets no reply.
				sender.sendMessage(Var.error +"§7Benutze §4§o/unmute [Spieler]");
			}
		}
		return false;
	}
	
}
