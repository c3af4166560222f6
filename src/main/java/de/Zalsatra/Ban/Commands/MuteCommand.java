/*
 * Handles the mute command. It needs the Mute.use permission, an online player's name and a reason
 * id. Id 2 or 6 writes a timed mute through MuteManager, confirms it to the sender and reports it
 * to every other online holder of Ban.notify; any other id gets a usage line. A wrong argument
 * count prints the reason list instead. Every path returns false.
 */
package de.Zalsatra.Ban.Commands;

import de.Zalsatra.Ban.Utils.MuteManager;
import de.Zalsatra.Ban.Utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MuteCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender.hasPermission("Mute.use")) {
			
			if (args.length == 2) {
				if(Bukkit.getPlayer(args[0]) != null) {
					String ID = args[1];
					// The stored name is the online player's own name, not args[0] as typed, so
					// the mute entry follows the server's spelling of the name.
					String target = Bukkit.getPlayer(args[0]).getName();
					
					
						if(ID.equalsIgnoreCase("2")) { //Beleidigung
							
							ID = "Beleidigung";
							// 604800 seconds is 7 × 24 × 3600, so this mute ends seven days from
							// now.
							MuteManager.tempmutePlayer(target, ID, sender.getName(), 604800);
							sender.sendMessage(Var.prefix+"§7Du hast §e" + target +" §7erfolgreich für §c" + ID + " §7gemutet!");
							
							for(Player all : Bukkit.getOnlinePlayers()) {
								// The issuer already got the confirmation above, so they are left
								// out of the notice when they are an online player.
								if(all.hasPermission("Ban.notify") && all != sender) {
									all.sendMessage(Var.prefix+"§7Der Spieler:");
									all.sendMessage(Var.prefix+"§c"+ target);
									all.sendMessage(Var.prefix+"§7Wurde von:");
									all.sendMessage(Var.prefix+"§e"+ sender.getName());
									all.sendMessage(Var.prefix+"§7Für folgenden Grund gemutet:");
									all.sendMessage(Var.prefix + "§c" + ID);
									
								}
							}
							
							return false;

						}
						
						if(ID.equalsIgnoreCase("6")) { //Spam
							
							ID = "Spam";
							// 259200 seconds is 3 × 24 × 3600, a three-day mute.
							MuteManager.tempmutePlayer(target, ID, sender.getName(), 259200);
							sender.sendMessage(Var.prefix+"§7Du hast §e" + target +" §7erfolgreich für §c" + ID + " §7gemutet!");
							
							for(Player all : Bukkit.getOnlinePlayers()) {
								if(all.hasPermission("Ban.notify") && all != sender) {
									all.sendMessage(Var.prefix+"§7Der Spieler:");
									all.sendMessage(Var.prefix+"§c"+ target);
									all.sendMessage(Var.prefix+"§7Wurde von:");
									all.sendMessage(Var.prefix+"§e"+ sender.getName());
									all.sendMessage(Var.prefix+"§7Für folgenden Grund gemutet:");
									all.sendMessage(Var.prefix + "§c" + ID);
									
								}
							}
							
							return false;

						}
						
						
					
				// Reached only when the id is neither 2 nor 6, since both branches return before
				// this line.
				sender.sendMessage(Var.error+ "Benutze §0§4/ban [Spieler] [Id]");
				} else {
					sender.sendMessage(Var.error+ "Dieser Spieler ist nicht online!");

				}	
			} else {
						// Shown when the argument count is not exactly two; the list names every
						// id, but this command handles only 2 and 6.
						sender.sendMessage(Var.prefix+"§6Bangründe");
						
						sender.sendMessage("§c1: Hacking "+"\t\t\t"+"§7>>§c Ban");
						sender.sendMessage("§c2: Beleidigung "+"\t\t"+"§7>>§c Mute");
						sender.sendMessage("§c3: Extreme Beleidigung §7>>§c Ban");
						sender.sendMessage("§c4: Bugusing "+"\t\t\t"+"§7>>§c Ban");
						sender.sendMessage("§c5: Trolling"+"\t\t\t"+"§7>>§c Ban");
						sender.sendMessage("§c6: Spam "+"\t\t\t\t"+"§7>>§c Mute");
						sender.sendMessage("§c7: Verhalten "+"\t\t\t"+"§7>>§c Ban");
						sender.sendMessage("§c8: Bannumgehung "+"\t\t"+"§7>>§c Ban");
						sender.sendMessage("§c99:Ban eines Admin "+"\t"+"§7>>§c Perma");
			
			
			}
		} else {
			sender.sendMessage(Var.error + "Keine Rechte!");
		}
	
		return false;
	}

	
	
}
