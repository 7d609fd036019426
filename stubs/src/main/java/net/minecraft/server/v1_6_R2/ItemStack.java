// Stand-in for the server's internals.
package net.minecraft.server.v1_6_R2;

public class ItemStack {
    public final int id, count, data;
    private NBTTagCompound tag;

    public ItemStack(int id, int count, int data) {
        this.id = id;
        this.count = count;
        this.data = data;
    }

    public NBTTagCompound getTag() {
        return tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }
}
