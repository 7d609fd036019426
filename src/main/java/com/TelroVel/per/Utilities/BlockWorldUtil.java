/*
 * Static helpers for a Bukkit plugin built against CraftBukkit v1_6_R2. They work out the items a
 * block yields when broken with a given tool, test whether a material is one of twenty wood, gold,
 * stone, iron or diamond swords, axes, pickaxes or spades, and check a world name against the
 * config's "worldBlacklist". Drop computation asks Bukkit first, then uses the server's internal
 * block object for silk touch data, fortune-scaled counts and random drop types, drawing on the
 * world's own random source. The methods share no state.
 */
package com.TelroVel.per.Utilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.server.v1_6_R2.NBTTagCompound;
import net.minecraft.server.v1_6_R2.TileEntitySkull;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_6_R2.CraftChunk;
import org.bukkit.craftbukkit.v1_6_R2.inventory.CraftItemStack;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

public class BlockWorldUtil {
    // Computes the drops of a block for the given tool, honouring silk touch and fortune
    public static Collection<ItemStack> getDrops(Block block, ItemStack item) {
        // If the block drops nothing with this tool there is nothing to compute
        if (block.getDrops(item).isEmpty()) return Collections.emptyList();
        
        // Internal block looked up by type id; the fortune drop loop below runs only when this
        // lookup is non-null.
        net.minecraft.server.v1_6_R2.Block nmsBlock = net.minecraft.server.v1_6_R2.Block.byId[block.getTypeId()];
        
        // A silk touch tool drops the block itself
        if (item.containsEnchantment(Enchantment.SILK_TOUCH) && block.getType().isOccluding()) {
            // Silk touch gives one occluding block, with its drop's data value.
            List<ItemStack> silk = new ArrayList<ItemStack>();
            silk.add(new ItemStack(block.getTypeId(), 1, (short) nmsBlock.getDropData(block.getData())));
            return silk;
        }
        
        // Any crop seeds are added before the normal drops, so they come first in the returned
        // list.
        List<ItemStack> drops = new ArrayList<ItemStack>();
        // Fully grown crops (data 7) add a seed stack of 0 to 2 on top of the normal drops; an
        // empty stack is left out.
        if(block.getType() == Material.CROPS && block.getData() == 7) {
            ItemStack seeds = new ItemStack(Material.SEEDS, new Random().nextInt(3));
            if (seeds.getAmount() > 0) drops.add(seeds);
        }
        if (nmsBlock != null) {
            byte data = block.getData();
            // The fortune level is passed as the bonus, and Bukkit reports 0 when the tool lacks
            // the enchantment, so count is the unenchanted drop count in that case.
            int count = nmsBlock.getDropCount(item.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS), (((CraftChunk) block.getChunk()).getHandle().world.random));

            for (int i = 0; i < count; i++) {
                // The drop type is drawn again on every pass, so one break can yield several
                // different item ids.
                int id = nmsBlock.getDropType(data, ((CraftChunk) block.getChunk()).getHandle().world.random, 0);
                // Skulls are special, their data is based on the tile entity
                if (net.minecraft.server.v1_6_R2.Block.SKULL.id == block.getTypeId()) {
                    net.minecraft.server.v1_6_R2.ItemStack nmsStack = new net.minecraft.server.v1_6_R2.ItemStack(id, 1, nmsBlock.getDropData(((CraftChunk) block.getChunk()).getHandle().world, block.getX(), block.getY(), block.getZ()));
                    TileEntitySkull tileentityskull = (TileEntitySkull)((CraftChunk) block.getChunk()).getHandle().world.getTileEntity(block.getX(), block.getY(), block.getZ());

                    // Only skull type 3 with a non-empty extra type string gets a SkullOwner tag,
                    // keeping the head's owner name on the dropped item.
                    if (tileentityskull.getSkullType() == 3 && tileentityskull.getExtraType() != null && tileentityskull.getExtraType().length() > 0) {
                        nmsStack.setTag(new NBTTagCompound());
                        nmsStack.getTag().setString("SkullOwner", tileentityskull.getExtraType());
                    }

                    // Converted from the internal stack so the SkullOwner tag travels with the
                    // Bukkit item.
                    drops.add(CraftItemStack.asBukkitCopy(nmsStack));
                } else {
                    // Each non-skull drop is a single item whose data value comes from the block's
                    // data, so a count of 3 gives three one-item stacks rather than one stack of
                    // 3.
                    drops.add(new ItemStack(id, 1, (short)nmsBlock.getDropData(data)));
                }
            }
        }
        return drops;
    }
    
    /**
     * Returns true only for the twenty listed materials; hoes, armour and every other material
     * give false.
     */
    public static boolean isDuraItem(Material item) {
        if(
                // Wood
                item == Material.WOOD_SWORD ||
                item == Material.WOOD_AXE ||
                item == Material.WOOD_PICKAXE ||
                item == Material.WOOD_SPADE ||
                // Gold
                item == Material.GOLD_SWORD ||
                item == Material.GOLD_AXE ||
                item == Material.GOLD_PICKAXE ||
                item == Material.GOLD_SPADE ||
                // Stone
                item == Material.STONE_SWORD ||
                item == Material.STONE_AXE ||
                item == Material.STONE_PICKAXE ||
                item == Material.STONE_SPADE ||
                // Iron
                item == Material.IRON_SWORD ||
                item == Material.IRON_AXE ||
                item == Material.IRON_PICKAXE ||
                item == Material.IRON_SPADE ||
                // Diamond
                item == Material.DIAMOND_SWORD ||
                item == Material.DIAMOND_AXE ||
                item == Material.DIAMOND_PICKAXE ||
                item == Material.DIAMOND_SPADE) return true;
        return false;
    }
    
    /**
     * Compares the world name against each configured entry without regard to case; a null or
     * empty list means no world is blacklisted.
     */
    public static boolean blackListed(String world, FileConfiguration config) {
        List<String> worldBlacklist = config.getStringList("worldBlacklist");
        if(worldBlacklist != null && !worldBlacklist.isEmpty()) {
            for(String blackListedWorld : worldBlacklist) {
                if(blackListedWorld.equalsIgnoreCase(world)) return true;
            }
            return false;
        }
        return false;
    }
}
