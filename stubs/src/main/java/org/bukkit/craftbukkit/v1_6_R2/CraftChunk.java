// Stand-in for the server's internals.
package org.bukkit.craftbukkit.v1_6_R2;

import org.bukkit.World;

public class CraftChunk {
    public final World world;

    public CraftChunk(World world) {
        this.world = world;
    }

    /**
     * Returns this object; CraftBukkit's getHandle returns the server's Chunk.
     */
    public CraftChunk getHandle() {
        return this;
    }
}
