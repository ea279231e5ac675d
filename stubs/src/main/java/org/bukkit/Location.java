// Stand-in for Bukkit's Location: a point in a world with a facing direction (yaw and pitch in
// degrees); it is not changed once made.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
    private final World world;
    private final double x, y, z;
    private final float yaw, pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    // The unit vector one looks along: yaw 0 faces +z, yaw 90 faces -x, pitch 90 looks down
    public Vector getDirection() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new Vector(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public Location add(Vector v) {
        return new Location(world, x + v.getX(), y + v.getY(), z + v.getZ(), yaw, pitch);
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%s (%.1f, %.1f, %.1f)", world.getName(), x + 0.0, y + 0.0, z + 0.0);
    }
}
