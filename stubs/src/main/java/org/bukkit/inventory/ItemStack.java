// Stand-in for the server.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack implements Cloneable {
    private final Material type;
    private int amount;
    private short durability;
    private HashMap<Enchantment, Integer> enchantments = new HashMap<Enchantment, Integer>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(int type, int amount, short damage) {
        this(Material.getMaterial(type), amount);
        durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /**
     * Takes any enchantment at any level, unlike Bukkit, which throws IllegalArgumentException
     * when the enchantment does not fit the item or the level is out of range.
     */
    public void addEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public boolean containsEnchantment(Enchantment enchantment) {
        return enchantments.containsKey(enchantment);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return containsEnchantment(enchantment) ? enchantments.get(enchantment) : 0;
    }

    public boolean isSimilar(ItemStack other) {
        return type == other.type && durability == other.durability && enchantments.equals(other.enchantments);
    }

    @SuppressWarnings("unchecked")
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.enchantments = (HashMap<Enchantment, Integer>) enchantments.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String toString() {
        return amount + " " + type + (durability != 0 ? " damage " + durability : "") + (enchantments.isEmpty() ? "" : " " + enchantments);
    }
}
