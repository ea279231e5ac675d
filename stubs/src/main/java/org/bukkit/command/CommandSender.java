// Stand-in for Bukkit's CommandSender: who can be sent a message and be asked for a permission.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String permission);

    String getName();
}
