/*
 * Handles /troll: only a player holding Troll.use gets the player selector, opened at page 1; the
 * console and players without the permission get a message instead, and true is returned in every
 * case so Bukkit never prints the command's usage text.
 */
package de.belvirio.troll.commands;

import de.belvirio.troll.main.Main;
import de.belvirio.troll.methods.Methoden;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /troll: opens page 1 of the selector for a player with Troll.use.
 */
public class CMD_Troll implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.prefix + "§cNur Spieler können trollen!");
			return true;
		}
		
		Player p = (Player) sender;
		if (!p.hasPermission("Troll.use")) {
			p.sendMessage(Main.prefix + "§cDazu hast du keine Rechte!");
			return true;
		}
		
		Methoden.open(p, 1);
		return true;
	}

}
