// Stand-in for the server.
package org.bukkit.enchantments;

public enum Enchantment {
    SILK_TOUCH, LOOT_BONUS_BLOCKS
}
