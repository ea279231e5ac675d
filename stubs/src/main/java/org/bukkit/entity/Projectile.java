// Stand-in for Bukkit's Projectile: a thrown entity that knows its shooter.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

/**
 * A class here, whereas Bukkit's Projectile is an interface.
 */
public class Projectile extends Entity {
    private ProjectileSource shooter;

    protected Projectile(Location location) {
        super(location);
    }

    public ProjectileSource getShooter() {
        return shooter;
    }

    public void setShooter(ProjectileSource shooter) {
        this.shooter = shooter;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " of " + shooter;
    }
}
