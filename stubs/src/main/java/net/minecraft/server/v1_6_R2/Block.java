// Stand-in for the server's internals.
package net.minecraft.server.v1_6_R2;

import java.util.Random;

import org.bukkit.World;

public class Block {
    /**
     * Only ten ids are filled here, so any other id gives null; the server registers every block.
     */
    public static final Block[] byId = new Block[4096];
    public static final Block SKULL = new Block(144, 397, 1, false);

    static {
        new Block(1, 4, 1, false);
        new Block(20, 0, 0, false);
        new Block(35, 35, 1, false);
        new Block(54, 54, 1, false);
        new Block(56, 264, 1, true);
        new Block(59, 296, 1, false);
        new Block(61, 61, 1, false);
        new Block(62, 61, 1, false);
        new Block(117, 379, 1, false);
    }

    public final int id;
    private final int dropType, count;
    private final boolean fortune;

    private Block(int id, int dropType, int count, boolean fortune) {
        this.id = id;
        this.dropType = dropType;
        this.count = count;
        this.fortune = fortune;
        byId[id] = this;
    }

    public int getDropCount(int level, Random random) {
        return fortune && level > 0 ? count * (1 + random.nextInt(level + 1)) : count;
    }

    public int getDropType(int data, Random random, int level) {
        return id == 59 && data < 7 ? 295 : dropType;
    }

    public int getDropData(int data) {
        return id == 35 ? data : 0;
    }

    public int getDropData(World world, int x, int y, int z) {
        Object tile = world.getTileEntity(x, y, z);
        return tile instanceof TileEntitySkull ? ((TileEntitySkull) tile).getSkullType() : 0;
    }
}
