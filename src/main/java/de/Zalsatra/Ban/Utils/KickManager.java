package de.Zalsatra.Ban.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class KickManager {

	
	/**
	 * Target must name an online player. Von is the issuer, shown in the Von line.
	 */
	public static void kickPlayer(String Von, String Target, String Grund) {
		
		
		final Player Ziel = Bukkit.getPlayer(Target);
		
		
		
	final String s = "§7§m---------------§r§cKick§7§m---------------" + "\n"
		+ "\n§7Du wurdest vom Server gekickt"
		+ "\n"
		+ "\n§7Grund: §e" + Grund + "\n"
		+ "§7Von: §e" + Von + "\n"
		+ "\n" + "\n"
		+ "§7§m---------------§r" + "§cKick" + "§7§m---------------";
	Ziel.kickPlayer(s);
	
		
		
	}
	
	
}
