// Stand-in for Bukkit's World: a named world in which explosions happen (and are printed).
package org.bukkit;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean createExplosion(Location location, float power) {
        Bukkit.getServer().print("* Explosion of power " + power + " at " + location);
        return true;
    }
}
