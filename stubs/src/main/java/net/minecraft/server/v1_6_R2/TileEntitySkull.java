// Stand-in for the server's internals.
package net.minecraft.server.v1_6_R2;

public class TileEntitySkull {
    private final int skullType;
    private final String extraType;

    public TileEntitySkull(int skullType, String extraType) {
        this.skullType = skullType;
        this.extraType = extraType;
    }

    public int getSkullType() {
        return skullType;
    }

    public String getExtraType() {
        return extraType;
    }
}
