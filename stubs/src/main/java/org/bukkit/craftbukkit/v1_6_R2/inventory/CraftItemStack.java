// Stand-in for the server's internals.
package org.bukkit.craftbukkit.v1_6_R2.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack extends ItemStack {
    private final net.minecraft.server.v1_6_R2.ItemStack handle;

    private CraftItemStack(net.minecraft.server.v1_6_R2.ItemStack handle) {
        super(handle.id, handle.count, (short) handle.data);
        this.handle = handle;
    }

    /**
     * Keeps the given handle; CraftBukkit's asBukkitCopy returns a plain ItemStack copy without
     * one.
     */
    public static ItemStack asBukkitCopy(net.minecraft.server.v1_6_R2.ItemStack original) {
        return new CraftItemStack(original);
    }

    public net.minecraft.server.v1_6_R2.ItemStack getHandle() {
        return handle;
    }
}
