// Stand-in for the server.
package org.bukkit.entity;

import org.bukkit.Location;

public class Minecart extends Entity {
    public Minecart(Location location) {
        super(location, EntityType.MINECART);
    }
}
