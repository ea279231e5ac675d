// Stand-in for Bukkit's GameMode: the modes the plug-in switches between.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
