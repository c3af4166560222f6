/*
 * Lifts a ban. With Ban.use and exactly one name, it asks BanManager whether a ban file exists for
 * that name's UUID, deletes it, and tells every online holder of Ban.notify (the sender included)
 * who was unbanned and by whom.
 */
package de.Zalsatra.Ban.Commands;

import de.Zalsatra.Ban.Utils.BanManager;
import de.Zalsatra.Ban.Utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnbanCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// A sender without Ban.use gets no reply at all and falls through to the return.
		if(sender.hasPermission("Ban.use")) {
			if(args.length == 1) {
				String player = args[0];
				
				// The name is resolved to a UUID inside BanManager, so an offline player can be
				// unbanned; the notice shows the name as typed.
				if(BanManager.isBanned(player)) {
					BanManager.unBan(player);
					for(Player all : Bukkit.getOnlinePlayers()) {
						if(all.hasPermission("Ban.notify")) {
							all.sendMessage(Var.prefix+"§7Der Spieler:");
							all.sendMessage(Var.prefix+"§c"+ args[0]);
							all.sendMessage(Var.prefix+"§7Wurde von:");
							all.sendMessage(Var.prefix+"§e"+ sender.getName());
							all.sendMessage(Var.prefix+"§7entbannt!!");
							
						}
					}
				} else {
					sender.sendMessage(Var.error+"§7Dieser Spieler ist nicht gebannt!");
				}
			} else {
				sender.sendMessage(Var.error + "Bitte benutze §o§4/unban [Spieler]");
			}
				
					
		}
		return false;
	}

}
