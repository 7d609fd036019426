// Stand-in for the server's internals.
package net.minecraft.server.v1_6_R2;

import java.util.HashMap;

public class NBTTagCompound extends HashMap<String, String> {
    public void setString(String name, String value) {
        put(name, value);
    }

    /**
     * Gives null for an absent key, where the server's own getString gives an empty string.
     */
    public String getString(String name) {
        return get(name);
    }
}
