// Stand-in for Bukkit's Entity: where it is and how it moves; each change is printed.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private float fallDistance;

    protected Entity(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always succeeds here, unlike Bukkit, where a teleport can fail and return false.
     */
    public boolean teleport(Location to) {
        location = to;
        change("is now at " + to);
        return true;
    }

    public boolean teleport(Entity to) {
        return teleport(to.getLocation());
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
        change("is flung with velocity " + velocity);
    }

    public float getFallDistance() {
        return fallDistance;
    }

    public void setFallDistance(float fallDistance) {
        this.fallDistance = fallDistance;
    }

    protected void change(String what) {
        Bukkit.getServer().print("* " + this + " " + what);
    }
}
