// Stand-in for the server.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Furnace extends BlockState {
    public Furnace() {
        super(new Inventory(3));
    }
}
