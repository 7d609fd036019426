// Stand-in for the server.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class BrewingStand extends BlockState {
    public BrewingStand() {
        super(new Inventory(4));
    }
}
