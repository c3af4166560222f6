/*
 * Blocks chat from muted players. On each chat event it checks for a mute file; an expired timed
 * mute is deleted and the message goes through, otherwise the message is cancelled and the player
 * is shown reason, issuer and remaining time.
 */
package de.Zalsatra.Ban.Events;

import de.Zalsatra.Ban.Utils.MuteManager;
import de.Zalsatra.Ban.Utils.Var;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AsyncPlayerChat implements Listener {
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if(MuteManager.isMuted(p.getName())) {
			long current = System.currentTimeMillis();
			long end = MuteManager.getEnd(p.getName());
			// End -1 marks a permanent mute, so only a real timestamp at or before now counts as
			// expired; after the file is deleted this message is let through.
			if(end <= current && end != -1) {
				MuteManager.unMute(p.getName());
				return;
			}
			// Cancelling keeps the message from reaching other players.
			e.setCancelled(true);
			p.sendMessage(Var.error+"§7Du wurstest gemuted§8:");
			p.sendMessage(Var.error+"§7Grund§8: §e" + MuteManager.getReason(p.getName()));
			p.sendMessage(Var.error+"§7Von§8: §e" + MuteManager.getVon(p.getName()));
			p.sendMessage(Var.error+"§7Dauer§8: §e" + MuteManager.getRemainingTime(p.getName()));
		}
		
	}
}
