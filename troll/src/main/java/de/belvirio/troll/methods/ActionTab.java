package de.belvirio.troll.methods;

import org.bukkit.entity.Player;

public class ActionTab {
	
	// Shows a title with its subtitle to one player
	public static void sendPTitle(String title, String subtitle, Player p) {
		p.sendTitle(title, subtitle);
	}

}
