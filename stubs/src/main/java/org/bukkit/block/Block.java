// Stand-in for the server.
package org.bukkit.block;

import java.util.*;

import org.bukkit.*;
import org.bukkit.craftbukkit.v1_6_R2.CraftChunk;
import org.bukkit.inventory.ItemStack;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private byte data;
    private BlockState state;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public CraftChunk getChunk() {
        return new CraftChunk(world);
    }

    public Material getType() {
        return type;
    }

    public int getTypeId() {
        return type.getId();
    }

    public byte getData() {
        return data;
    }

    public void setData(byte data) {
        this.data = data;
    }

    public void setType(Material type) {
        for (ItemStack item : state != null ? state.getInventory().getContents() : new ItemStack[0]) {
            if (item != null) world.dropItemNaturally(getLocation(), item);
        }
        this.type = type;
        state = type == Material.CHEST ? new Chest() : type == Material.BREWING_STAND ? new BrewingStand()
                : type == Material.FURNACE || type == Material.BURNING_FURNACE ? new Furnace() : null;
    }

    /**
     * Returns the same live object on each call; Bukkit gives a fresh snapshot.
     */
    public BlockState getState() {
        return state;
    }

    /**
     * The tool argument is ignored here, while Bukkit's getDrops takes the tool into account.
     */
    public Collection<ItemStack> getDrops(ItemStack tool) {
        List<ItemStack> drops = new ArrayList<ItemStack>();
        net.minecraft.server.v1_6_R2.Block block = net.minecraft.server.v1_6_R2.Block.byId[getTypeId()];
        for (int i = block == null ? 0 : block.getDropCount(0, world.random); i > 0; i--) {
            drops.add(new ItemStack(block.getDropType(data, world.random, 0), 1, (short) block.getDropData(data)));
        }
        return drops;
    }
}
