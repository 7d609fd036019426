// Stand-in for the server.
package org.bukkit;

import java.util.*;

import org.bukkit.inventory.ItemStack;

public class World {
    public final Random random = new Random();
    private final Map<String, Object> tileEntities = new HashMap<String, Object>();
    private final List<ItemStack> dropped = new ArrayList<ItemStack>();

    public String getName() {
        return "world";
    }

    public Object getTileEntity(int x, int y, int z) {
        return tileEntities.get(x + "," + y + "," + z);
    }

    public void setTileEntity(int x, int y, int z, Object tile) {
        tileEntities.put(x + "," + y + "," + z, tile);
    }

    /**
     * Only records a copy; Bukkit instead spawns an Item entity and returns it.
     */
    public void dropItemNaturally(Location location, ItemStack item) {
        dropped.add(item.clone());
    }

    public List<ItemStack> getDropped() {
        return dropped;
    }
}
