// Stand-in for the server.
package org.bukkit.entity.minecart;

import org.bukkit.Location;
import org.bukkit.entity.Minecart;
import org.bukkit.inventory.Inventory;

public class StorageMinecart extends Minecart {
    private final Inventory inventory = new Inventory(27);

    public StorageMinecart(Location location) {
        super(location);
    }

    public Inventory getInventory() {
        return inventory;
    }
}
