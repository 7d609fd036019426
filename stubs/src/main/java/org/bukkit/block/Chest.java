// Stand-in for the server.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
    public Chest() {
        super(new Inventory(27));
    }

    /**
     * Same as getInventory here, while Bukkit returns only this block's half of a double chest.
     */
    public Inventory getBlockInventory() {
        return getInventory();
    }
}
