/*
 * Enforces bans on join: a banned player's join message is hidden, an expired timed ban is deleted
 * and the player stays, and any other banned player is kicked with the ban message.
 */
package de.Zalsatra.Ban.Events;

import de.Zalsatra.Ban.Utils.BanManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if(BanManager.isBanned(p.getName())) {
			// The join message is cleared before the expiry check, so it stays hidden even for a
			// player whose ban just expired.
			e.setJoinMessage(null);
			
			long current = System.currentTimeMillis();
			long end = BanManager.getEnd(p.getName());
			
			// Same rule as for mutes: -1 is permanent, any other End at or before now has expired.
			if(end <= current && end != -1) {
				BanManager.unBan(p.getName());
				return;
			}
			p.kickPlayer(BanManager.getBanMessage(p.getName()));
		}
	}

}
