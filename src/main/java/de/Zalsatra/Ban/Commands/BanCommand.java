/*
 * Handles a ban command that takes a player name and a numeric reason ID. It turns each ID into a
 * reason text and ban length, then hands them to BanManager. With no arguments it prints plugin
 * information to anyone, and every other use needs Ban.use. In-game players and the console take
 * separate branches with their own ID tables: in-game bans record the player's name as the banner
 * and notify Ban.notify holders, while console bans record "System". Lengths passed to
 * tempbanPlayer are in seconds, and banPlayer takes none.
 */
package de.Zalsatra.Ban.Commands;

import de.Zalsatra.Ban.Utils.BanManager;
import de.Zalsatra.Ban.Utils.Var;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BanCommand implements CommandExecutor {
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// This check runs before the permission test, so anyone, even without Ban.use, can see
		// this information block. It is the only path that returns true without banning someone.
		if(args.length == 0){
			sender.sendMessage(Var.prefix + "§7§oInformationen:");
			sender.sendMessage("§4Plugin von:");
			sender.sendMessage("§cExampleDev");
			sender.sendMessage("§4Spigotseite:");
			sender.sendMessage("§bhttps://plugins.example/members/exampledev/");
			sender.sendMessage("§4Preis:");
			sender.sendMessage("§cKostenlos!");
			return true;
		}
		// Senders without Ban.use get no message here and go straight to the final return false.
		if(sender.hasPermission("Ban.use")) {
			/*
			 * Banning For Ingame
			 */
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(args.length == 2){
					// Bukkit.getPlayer(String) only finds players who are online, so an offline
					// name yields null and that player cannot be banned here by name.
					Player target = Bukkit.getPlayer(args[0]);
					if(target == null){
						p.sendMessage(Var.error + "§7Dieser Spieler ist nicht online!");
						return false;
					}
					// Targets holding Ban.NoBan are protected: the attempt is refused, and every
					// online operator (checked with isOp, not a permission) is told who tried to
					// ban whom.
					if(target.hasPermission("Ban.NoBan")) {
						for(Player all : Bukkit.getOnlinePlayers()) {
							if(all.isOp()) {
								all.sendMessage(Var.prefix + "§4Der Spieler " + p.getName() + " probierte folgenden Spieler zu bannen: " + target.getName());
							}
						}
						p.sendMessage(Var.error + "§7Du darfst diesen Spieler nicht bannen!");
						return false;
					}
				    // The second argument picks the reason by exact string comparison, so "1"
				    // matches but "01" or "abc" match no branch, send nothing and fall through to
				    // the final return false.
				    String ID = args[1];
				    /*
				     * 1. Hacking, 2592000 Sec = 30 Tage
				     */
					if(ID.equalsIgnoreCase("1")) {
						String Grund = "Hacking/Hackclient";
						BanManager.tempbanPlayer(target.getName(), Grund, p.getName(), 2592000);
						p.sendMessage(Var.prefix + "§7Du hast §e" + target.getName() + " §7erfolgreich für §c" + Grund + " §7gebannt!");
						for(Player all : Bukkit.getOnlinePlayers()) {
							if(all.hasPermission("Ban.notify")) {
								// The banning player already got the confirmation above, so a
								// reference comparison skips them here; every other online player
								// with Ban.notify gets the six-line notice.
								if(all != p) {
									all.sendMessage(Var.prefix + "§7Der Spieler:");
									all.sendMessage(Var.prefix + "§c" + target.getName());
									all.sendMessage(Var.prefix + "§7Wurde von:");
									all.sendMessage(Var.prefix + "§e" + p.getName());
									all.sendMessage(Var.prefix + "§7Für folgenden Grund gebannt:");
									all.sendMessage(Var.prefix + "§c" + Grund);
								}
							}
						}
						return true;
					}
					/*
					 * 2. Beleidigung.
					 */
					else if(ID.equalsIgnoreCase("2")) {
						// IDs 2 and 6 ban nobody; they only point to the mute command and then end
						// at the return false after this chain.
						p.sendMessage(Var.error + "§7Bitte benutze hierfür den §e/Mute §7Command");
					}
					/*
					 * 3. Extreme Beleidigung
					 */
					else if(ID.equalsIgnoreCase("3")) {
						String Grund = "Extreme Beleidigung";
						BanManager.tempbanPlayer(target.getName(), Grund, p.getName(), 604800);
						p.sendMessage(Var.prefix + "§7Du hast §e" + target.getName() + " §7erfolgreich für §c" + Grund + " §7gebannt!");
						for(Player all : Bukkit.getOnlinePlayers()) {
							if(all.hasPermission("Ban.notify")) {
								if(all != p) {
									all.sendMessage(Var.prefix + "§7Der Spieler:");
									all.sendMessage(Var.prefix + "§c" + target.getName());
									all.sendMessage(Var.prefix + "§7Wurde von:");
									all.sendMessage(Var.prefix + "§e" + p.getName());
									all.sendMessage(Var.prefix + "§7Für folgenden Grund gebannt:");
									all.sendMessage(Var.prefix + "§c" + Grund);
								}
							}
						}
						return true;
					}
					/*
					 * 4. Bugusing
					 */
					else if(ID.equalsIgnoreCase("4")) {
						String Grund = "Bugusing";
						BanManager.tempbanPlayer(target.getName(), Grund, p.getName(), 2592000);
						p.sendMessage(Var.prefix + "§7Du hast §e" + target.getName() + " §7erfolgreich für §c" + Grund + " §7gebannt!");
						for(Player all : Bukkit.getOnlinePlayers()) {
							if(all.hasPermission("Ban.notify")) {
								if(all != p) {
									all.sendMessage(Var.prefix + "§7Der Spieler:");
									all.sendMessage(Var.prefix + "§c" + target.getName());
									all.sendMessage(Var.prefix + "§7Wurde von:");
									all.sendMessage(Var.prefix + "§e" + p.getName());
									all.sendMessage(Var.prefix + "§7Für folgenden Grund gebannt:");
									all.sendMessage(Var.prefix + "§c" + Grund);
								}
							}
						}
						return true;
					}
					/*
					 * 5. Trolling
					 */
					else if(ID.equalsIgnoreCase("5")) {
						String Grund = "Trolling";
						BanManager.tempbanPlayer(target.getName(), Grund, p.getName(), 604800);
						p.sendMessage(Var.prefix + "§7Du hast §e" + target.getName() + " §7erfolgreich für §c" + Grund + " §7gebannt!");
						for(Player all : Bukkit.getOnlinePlayers()) {
							if(all.hasPermission("Ban.notify")) {
								if(all != p) {
									all.sendMessage(Var.prefix + "§7Der Spieler:");
									all.sendMessage(Var.prefix + "§c" + target.getName());
									all.sendMessage(Var.prefix + "§7Wurde von:");
									all.sendMessage(Var.prefix + "§e" + p.getName());
									all.sendMessage(Var.prefix + "§7Für folgenden Grund gebannt:");
									all.sendMessage(Var.prefix + "§c" + Grund);
								}
							}
						}
						return true;
					}
					/*
					 * 6. Spam
					 */
					else if(ID.equalsIgnoreCase("6")) {
						p.sendMessage(Var.error + "§7Bitte benutze hierfür den §e/mute §7Command");
					}
					/*
					 * 7. Verhalten
					 */
					else if(ID.equalsIgnoreCase("7")) {
						String Grund = "Verhalten";
						BanManager.tempbanPlayer(target.getName(), Grund, p.getName(), 259200);
						p.sendMessage(Var.prefix + "§7Du hast §e" + target.getName() + " §7erfolgreich für §c" + Grund + " §7gebannt!");
						for(Player all : Bukkit.getOnlinePlayers()) {
							if(all.hasPermission("Ban.notify")) {
								if(all != p) {
									all.sendMessage(Var.prefix + "§7Der Spieler:");
									all.sendMessage(Var.prefix + "§c" + target.getName());
									all.sendMessage(Var.prefix + "§7Wurde von:");
									all.sendMessage(Var.prefix + "§e" + p.getName());
									all.sendMessage(Var.prefix + "§7Für folgenden Grund gebannt:");
									all.sendMessage(Var.prefix + "§c" + Grund);
								}
							}
						}
						return true;
					}
					/*
					 * Zweite Abfrage von 7, wird nie erreicht
					 */
					else if(ID.equalsIgnoreCase("7")) {
						String Grund = "Hacking/Hackclient";
						BanManager.tempbanPlayer(target.getName(), Grund, p.getName(), 2592000);
						p.sendMessage(Var.prefix + "§7Du hast §e" + target.getName() + " §7erfolgreich für §c" + Grund + " §7gebannt!");
						for(Player all : Bukkit.getOnlinePlayers()) {
							if(all.hasPermission("Ban.notify")) {
								if(all != p) {
									all.sendMessage(Var.prefix + "§7Der Spieler:");
									all.sendMessage(Var.prefix + "§c" + target.getName());
									all.sendMessage(Var.prefix + "§7Wurde von:");
									all.sendMessage(Var.prefix + "§e" + p.getName());
									all.sendMessage(Var.prefix + "§7Für folgenden Grund gebannt:");
									all.sendMessage(Var.prefix + "§c" + Grund);
								}
							}
						}
						return true;
					}
					/*
					 * 8. Bannumgehung
					 */
					else if(ID.equalsIgnoreCase("8")) {
						String Grund = "Bannumgehung";
						// banPlayer is called without a length, unlike tempbanPlayer, so IDs 8 and
						// 99 are the in-game bans with no time limit passed in.
						BanManager.banPlayer(target.getName(), Grund, p.getName());
						p.sendMessage(Var.prefix + "§7Du hast §e" + target.getName() + " §7erfolgreich für §c" + Grund + " §7gebannt!");
						for(Player all : Bukkit.getOnlinePlayers()) {
							if(all.hasPermission("Ban.notify")) {
								if(all != p) {
									all.sendMessage(Var.prefix + "§7Der Spieler:");
									all.sendMessage(Var.prefix + "§c" + target.getName());
									all.sendMessage(Var.prefix + "§7Wurde von:");
									all.sendMessage(Var.prefix + "§e" + p.getName());
									all.sendMessage(Var.prefix + "§7Für folgenden Grund gebannt:");
									all.sendMessage(Var.prefix + "§c" + Grund);
								}
							}
						}
						return true;
					}
					/*
					 * 99. Ban eines Administrators
					 */
					else if(ID.equalsIgnoreCase("99")) {
						// ID 99 needs Ban.Admin on top of Ban.use; without it the sender only gets
						// the error below and no ban happens.
						if(p.hasPermission("Ban.Admin")) {
							String Grund = "Ban eines Admins!";
							BanManager.banPlayer(target.getName(), Grund, p.getName());
							p.sendMessage(Var.prefix + "§7Du hast §e" + target.getName() + " §7erfolgreich für §c" + Grund + " §7gebannt!");
							for(Player all : Bukkit.getOnlinePlayers()) {
								if(all.hasPermission("Ban.notify")) {
									if(all != p) {
										all.sendMessage(Var.prefix + "§7Der Spieler:");
										all.sendMessage(Var.prefix + "§c" + target.getName());
										all.sendMessage(Var.prefix + "§7Wurde von:");
										all.sendMessage(Var.prefix + "§e" + p.getName());
										all.sendMessage(Var.prefix + "§7Für folgenden Grund gebannt:");
										all.sendMessage(Var.prefix + "§c" + Grund);
									}
								}
							}
							return true;
						}
						p.sendMessage(Var.error + "§7Hierfür benötigst du §eAdminrechte!");
					}
				}
				else if(args.length != 2) {
					// Reached for any argument count other than 2, since zero arguments returned
					// earlier. For example, "/ban Steve" with one argument lists the reason IDs
					// instead of banning.
					p.sendMessage(Var.prefix + "§6Bangründe");
					p.sendMessage("§c1: Hacking            §7>>§c Ban");
					p.sendMessage("§c2: Beleidigung        §7>>§c Mute");
					p.sendMessage("§c3: Extreme Beleidigung§7>>§c Ban");
					p.sendMessage("§c4: Bugusing           §7>>§c Ban");
					p.sendMessage("§c5: Trolling           §7>>§c Ban");
					p.sendMessage("§c6: Spam               §7>>§c Mute");
					p.sendMessage("§c7: Verhalten          §7>>§c Ban");
					p.sendMessage("§c8: Bannumgehung       §7>>§c Ban");
					p.sendMessage("§c99:Ban eines Admin    §7>>§c Perma");
				}
				// In-game paths that ban nobody end here or in an earlier return false. To Bukkit,
				// false also makes it print the usage text registered for the command.
				return false;
			}
			/*
			 * Ban für Konsole
			 */
			else {
			if(sender.hasPermission("Ban.use")) {
				if(args.length == 2){
					// The bans below use the online player's own name, not args[0] as typed.
					Player target = Bukkit.getPlayer(args[0]);
					if(target == null){
						sender.sendMessage(Var.error + "Dieser Spieler exestiert nicht!");	
						return false;
					}
					String Id = args[1];
					String player = target.getName();
					// Console bans record "System" as the banner and use their own table. ID 1 is
					// 30 days with reason "Hacking", ID 3 is 259200 seconds (3 days), ID 5 is
					// 604800 (7 days) and ID 7 is 432000 (5 days). IDs 4 and 10 are 30 days, and
					// 8, 9 and 99 go through banPlayer.
					if(Id.equalsIgnoreCase("1")){
						BanManager.tempbanPlayer(player, "Hacking", "System", 2592000);
						sender.sendMessage(Var.prefix + "§cDu hast §4" + player + " §cerfolgreich gebannt");
						Id = "Hacking";
					}
					else if(Id.equalsIgnoreCase("2")){
						// Only ID 2 gets this message; ID 6 and any unlisted ID match no console
						// branch and end at the final return false without telling the sender
						// anything.
						sender.sendMessage(Var.error + "Dieses Plugin verfügt derzeit über keinen Mutebefehl");
						
					}
					else if(Id.equalsIgnoreCase("3")){
						sender.sendMessage(Var.prefix + "§cDu hast §4" + player + " §cerfolgreich gebannt");
						Id = "Extreme Beleidigung";
						BanManager.tempbanPlayer(player, "Extreme Beleidigung", "System", 259200);
					}
					else if(Id.equalsIgnoreCase("4")){
						BanManager.tempbanPlayer(player, "Bugusing", "System", 2592000);
						sender.sendMessage(Var.prefix + "§cDu hast §4" + player + " §cerfolgreich gebannt");
						Id = "Bugusing";
					}
					else if(Id.equalsIgnoreCase("5")){
						BanManager.tempbanPlayer(player, "Trolling", "System", 604800);
						sender.sendMessage(Var.prefix + "§cDu hast §4" + player + " §cerfolgreich gebannt");
						Id = "Trolling";
					}
					else if(Id.equalsIgnoreCase("7")){
						BanManager.tempbanPlayer(player, "Verhalten", "System", 432000);
						sender.sendMessage(Var.prefix + "§cDu hast §4" + player + " §cerfolgreich gebannt");
						Id = "Verhalten";
					}
					else if(Id.equalsIgnoreCase("8")){
						BanManager.banPlayer(player, "Bannumgehung", "System");
						sender.sendMessage(Var.prefix + "§cDu hast §4" + player + " §cerfolgreich gebannt");
						Id = "Bannumgehung";
					}
					else if(Id.equalsIgnoreCase("9")){
						BanManager.banPlayer(player, "Ausnutzen des Ranges", "System");
						sender.sendMessage(Var.prefix + "§cDu hast §4" + player + " §cerfolgreich gebannt");
						Id = "Bannumgehung";
					}
					else if(Id.equalsIgnoreCase("10")){
						BanManager.tempbanPlayer(player, "Reportmissbrauch", "System", 2592000);
						sender.sendMessage(Var.prefix + "§cDu hast §4" + player + " §cerfolgreich gebannt");
						Id = "Bannumgehung";
					}
					else if(Id.equalsIgnoreCase("99")){
						BanManager.banPlayer(player, "Extrem", "System");
						sender.sendMessage(Var.prefix + "§cDu hast §4" + player + " §cerfolgreich gebannt");
						Id = "Extrem";
						for(Player all : Bukkit.getOnlinePlayers()){
							if(all.hasPermission("Ban.notify")){
							// The reason is read back through BanManager.getReason, so the notice
							// shows whatever BanManager holds for this name; the banPlayer call
							// above must therefore stay before this loop.
							all.sendMessage(Var.prefix + "§cDer Spieler §e" + player + " §c wurde von §6der Console§c für " + BanManager.getReason(player) + " gebannt");
							}
						}
						return false;
					}
				}
				else{
					// Shown to the console for any argument count other than 2; it is the same
					// reason list the in-game branch prints.
					sender.sendMessage(Var.prefix + "§6Bangründe");
					sender.sendMessage("§c1: Hacking            §7>>§c Ban");
					sender.sendMessage("§c2: Beleidigung        §7>>§c Mute");
					sender.sendMessage("§c3: Extreme Beleidigung§7>>§c Ban");
					sender.sendMessage("§c4: Bugusing           §7>>§c Ban");
					sender.sendMessage("§c5: Trolling           §7>>§c Ban");
					sender.sendMessage("§c6: Spam               §7>>§c Mute");
					sender.sendMessage("§c7: Verhalten          §7>>§c Ban");
					sender.sendMessage("§c8: Bannumgehung       §7>>§c Ban");
					sender.sendMessage("§c99:Ban eines Admin    §7>>§c Perma");
				}
			}
			else{
				sender.sendMessage(Var.error + "Keine Rechte!");
			}
		}
		}
		// Reached by senders without Ban.use and by every console path except ID 99, which returns
		// false itself; no console branch returns true.
		return false;
	}
}
