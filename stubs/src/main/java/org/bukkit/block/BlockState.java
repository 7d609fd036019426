// Stand-in for the server.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class BlockState {
    private final Inventory inventory;

    public BlockState(Inventory inventory) {
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
