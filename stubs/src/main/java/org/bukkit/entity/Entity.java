// Stand-in for the server.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {
    private final EntityType type;
    private Location location;
    private boolean dead;

    public Entity(Location location, EntityType type) {
        this.location = location;
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Returns nothing and always succeeds; Bukkit's teleport returns whether it worked.
     */
    public void teleport(Location location) {
        this.location = location;
    }

    public void remove() {
        dead = true;
    }

    public boolean isDead() {
        return dead;
    }
}
