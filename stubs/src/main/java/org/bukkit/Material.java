// Stand-in for the server.
package org.bukkit;

import java.util.EnumSet;

/**
 * Holds only these materials, so any other name makes valueOf throw, unlike Bukkit's full list.
 */
public enum Material {
    AIR(0), STONE(1), DIRT(3), COBBLESTONE(4), GLASS(20), WOOL(35), BED_BLOCK(26), CHEST(54), DIAMOND_ORE(56),
    CROPS(59), FURNACE(61), BURNING_FURNACE(62), SIGN_POST(63), NETHER_WARTS(115), BREWING_STAND(117),
    FLOWER_POT(140), SKULL(144), IRON_SPADE(256, 250), IRON_PICKAXE(257, 250), IRON_AXE(258, 250),
    DIAMOND(264), IRON_SWORD(267, 250), WOOD_SWORD(268, 59), WOOD_SPADE(269, 59),
    WOOD_PICKAXE(270, 59), WOOD_AXE(271, 59), STONE_SWORD(272, 131), STONE_SPADE(273, 131),
    STONE_PICKAXE(274, 131), STONE_AXE(275, 131), DIAMOND_SWORD(276, 1561), DIAMOND_SPADE(277, 1561),
    DIAMOND_PICKAXE(278, 1561), DIAMOND_AXE(279, 1561), GOLD_SWORD(283, 32), GOLD_SPADE(284, 32),
    GOLD_PICKAXE(285, 32), GOLD_AXE(286, 32), SEEDS(295), WHEAT(296), SIGN(323), MINECART(328),
    BOAT(333), STORAGE_MINECART(342), BONE(352), BED(355), NETHER_STALK(372),
    BREWING_STAND_ITEM(379), FLOWER_POT_ITEM(390), SKULL_ITEM(397);

    private final int id;
    private final short maxDurability;

    private Material(int id) {
        this(id, 0);
    }

    private Material(int id, int maxDurability) {
        this.id = id;
        this.maxDurability = (short) maxDurability;
    }

    public int getId() {
        return id;
    }

    public short getMaxDurability() {
        return maxDurability;
    }

    /**
     * Only these seven occlude here; Bukkit reports other full solid blocks too.
     */
    public boolean isOccluding() {
        return EnumSet.of(STONE, DIRT, COBBLESTONE, WOOL, DIAMOND_ORE, FURNACE, BURNING_FURNACE).contains(this);
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) return material;
        }
        return null;
    }
}
