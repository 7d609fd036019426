// Stand-in for the server.
package org.bukkit.inventory;

import java.util.*;

public class Inventory {
    private final ItemStack[] slots;

    public Inventory(int size) {
        slots = new ItemStack[size];
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    /**
     * Furnace slots can be read from any inventory here, unlike Bukkit, where only
     * FurnaceInventory has getSmelting, getFuel and getResult.
     */
    public ItemStack getSmelting() {
        return slots[0];
    }

    public ItemStack getFuel() {
        return slots[1];
    }

    public ItemStack getResult() {
        return slots[2];
    }

    public ItemStack[] getContents() {
        return slots.clone();
    }

    public void clear() {
        Arrays.fill(slots, null);
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftovers = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            ItemStack left = items[i].clone();
            for (int pass = 0; pass < 2; pass++) {
                for (int slot = 0; slot < slots.length && left.getAmount() > 0; slot++) {
                    if (pass == 1 && slots[slot] == null) {
                        slots[slot] = left.clone();
                        slots[slot].setAmount(0);
                    }
                    if (slots[slot] != null && slots[slot].isSimilar(left)) {
                        // The stack limit is 1 for items with durability and 64 otherwise, unlike
                        // Bukkit, which uses each material's own maximum stack size.
                        int moved = Math.min(left.getAmount(), (left.getType().getMaxDurability() > 0 ? 1 : 64) - slots[slot].getAmount());
                        slots[slot].setAmount(slots[slot].getAmount() + moved);
                        left.setAmount(left.getAmount() - moved);
                    }
                }
            }
            if (left.getAmount() > 0) leftovers.put(i, left);
        }
        return leftovers;
    }

    /**
     * Returns nothing, unlike Bukkit, whose removeItem returns a map of what could not be removed.
     */
    public void removeItem(ItemStack item) {
        for (int slot = 0, amount = item.getAmount(); slot < slots.length && amount > 0; slot++) {
            if (slots[slot] != null && slots[slot].isSimilar(item)) {
                int taken = Math.min(amount, slots[slot].getAmount());
                amount -= taken;
                slots[slot].setAmount(slots[slot].getAmount() - taken);
                if (slots[slot].getAmount() == 0) slots[slot] = null;
            }
        }
    }

    public String toString() {
        List<ItemStack> items = new ArrayList<ItemStack>(Arrays.asList(slots));
        items.removeAll(Arrays.asList((ItemStack) null));
        return items.toString();
    }
}
