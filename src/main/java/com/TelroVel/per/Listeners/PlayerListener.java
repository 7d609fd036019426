package com.TelroVel.per.Listeners;

import com.TelroVel.per.PersonalPickup;
import com.TelroVel.per.Utilities.BlockWorldUtil;

import java.util.HashMap;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BrewingStand;
import org.bukkit.block.Chest;
import org.bukkit.block.Furnace;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.vehicle.VehicleDestroyEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Moves drops from kills, vehicle breaks and block breaks into the responsible player's inventory.
 * Each handler checks the world blacklist, the toggle list, the pickup permission and creative
 * mode before acting. Anything that does not fit is dropped where it came from, so nothing is
 * lost.
 */
public class PlayerListener implements Listener {

    private PersonalPickup plugin;

    public PlayerListener(PersonalPickup plugin) {
        this.plugin = plugin;
    }

    //Kill drops
    @EventHandler
    public void playerKilledSomething(EntityDeathEvent e) { //entity pickup for our listener
        //blacklist check
        if (BlockWorldUtil.blackListed(e.getEntity().getWorld().getName(), plugin.getConfig())) {
            return;
        }
        // A dead player keeps normal drops only while Scavenger is loaded; otherwise the death is
        // handled like any other kill.
        if (e.getEntity() instanceof Player) { // no pickup on player
            if (plugin.getServer().getPluginManager().getPlugin("Scavenger") != null) { //if scav exists free for all
                return;
            }                        
        }
        if (!(e.getEntity() instanceof LivingEntity)) { // if thing that died can't die, return
            return;
        }
        LivingEntity target = e.getEntity(); //get target, absolutely can die

        // getKiller is null when no player caused the death, and the instanceof check below turns
        // that into an early return.
        Player player = target.getKiller(); // let us get the killer
        if (!(player instanceof Player)) {
            return;
        }

        if (plugin.isToggled(player.getName())) { //check if toggled
            return;
        }

        if (!player.hasPermission("PersonalPickup.pickup")) { //ignore if player doesn't have pickup perm node
            return;
        }
        // Creative players keep the vanilla drop behaviour untouched.
        if (player.getGameMode() != GameMode.CREATIVE) {
            
            Location loc = target.getLocation(); //get location
            player.giveExp(e.getDroppedExp()); //add exp

            // This is the event's own drop list; items are given first and the list is cleared
            // afterwards, so nothing is both given and dropped.
            for (ItemStack is : e.getDrops()) { // add items from mob
                // addItem returns the stacks that did not fit, keyed by argument index; an empty
                // map means everything was stored.
                HashMap<Integer, ItemStack> leftovers = player.getInventory().addItem(is);
                for (ItemStack drop : leftovers.values()) {
                    loc.getWorld().dropItemNaturally(loc, drop);
                }
            }

            //dem drops... C-C-C-COMBO BREEEEAKER
            e.getDrops().clear(); //remove items (setter)
            // Zeroing the event's exp after giveExp keeps orbs from also spawning at the mob.
            e.setDroppedExp(0); //remove exp (setter)
        } else {
            return;
        }
    }

    //vehicle breaks to drops
    @EventHandler
    public void vehBreak(VehicleDestroyEvent e) { // dont drop veh if veh destroyed get items
        //blacklist check
        if (BlockWorldUtil.blackListed(e.getVehicle().getWorld().getName(), plugin.getConfig())) {
            return;
        }
        // getAttacker is null for environmental breaks, and instanceof is false for null, so those
        // breaks keep their normal drops.
        if (!(e.getAttacker() instanceof Player)) { //No natural breaks/environmental breaks included
            return;
        }
        Player player = (Player) e.getAttacker(); // point player at who broke

        if (plugin.isToggled(player.getName())) { //check if toggled
            return;
        } else if (!player.hasPermission("PersonalPickup.pickup")) { //ignore if player doesn't have pickup perm node
            return;
        }
        
        if (player.getGameMode() != GameMode.CREATIVE) {
            
            // The boat item is handed over before the vehicle is moved 257 blocks down and
            // removed.
            if (e.getVehicle().getType() == EntityType.BOAT) { //yay boats
                ItemStack item = new ItemStack(Material.BOAT, 1); //give boat
                HashMap<Integer, ItemStack> leftovers = player.getInventory().addItem(item);
                for (ItemStack drop : leftovers.values()) {
                    player.getWorld().dropItemNaturally(player.getLocation(), drop);
                }
                e.getVehicle().teleport(e.getVehicle().getLocation().subtract(0, 257, 0)); //teleport elsewhere
                e.getVehicle().remove(); //remove boat
            } else if (e.getVehicle().getType() == EntityType.MINECART) {
                
                if (e.getVehicle() instanceof StorageMinecart) { //yay stormine
                    // Only the cart's contents are moved here; this branch neither gives the cart
                    // item nor removes the vehicle.
                    StorageMinecart mine = (StorageMinecart) e.getVehicle(); //get storage minecart
                    //get storage minecart items
                    for (ItemStack is : mine.getInventory().getContents()) {
                        if (is == null) { // check if it has no items
                            continue;
                        } else { // items!
                            HashMap<Integer, ItemStack> leftovers = player.getInventory().addItem(is); //add to inventy and store leftovers
                            for (ItemStack drop : leftovers.values()) { //check for leftovers and drop them
                                e.getVehicle().getWorld().dropItemNaturally(e.getVehicle().getLocation(), drop);
                            }
                        }
                    }
                    mine.getInventory().clear(); //clear cart, or the server drops its items again
                } else if ((e.getVehicle() instanceof Minecart) || (e.getVehicle() instanceof StorageMinecart)) { //yay minine
                    ItemStack item = (e.getVehicle() instanceof StorageMinecart)
                            ? new ItemStack(Material.STORAGE_MINECART, 1) : new ItemStack(Material.MINECART, 1); //get the minecart
                    HashMap<Integer, ItemStack> leftovers = player.getInventory().addItem(item); //store leftovers
                    for (ItemStack drop : leftovers.values()) { //check leftovers, drop it
                        player.getWorld().dropItemNaturally(player.getLocation(), drop);
                    }
                    e.getVehicle().teleport(e.getVehicle().getLocation().subtract(0, 257, 0)); //teleport it down below world
                    e.getVehicle().remove(); //remove it
                }
            }
        } else {
            return;
        }
    }

    //Pickup
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void playerBrokeABlock(BlockBreakEvent e) {

        //blacklist check
        if (BlockWorldUtil.blackListed(e.getPlayer().getWorld().getName(), plugin.getConfig())) {
            return;
        }
        // This handler runs at HIGH priority with ignoreCancelled, so a break cancelled at a lower
        // priority is never looted.
        Player player = e.getPlayer(); // get player from event

        //wantsPickup
        if (plugin.isToggled(player.getName())) { //check list if false
            return;
        }
        // Breaks where WorldGuard denies building keep their normal drops; the check is skipped
        // when WorldGuard is absent.
        if (plugin.getWorldGuard() != null && !plugin.getWorldGuard().canBuild(player, e.getBlock().getLocation())) { //check for worldguard
            return;
        }
        //has node
        if (!player.hasPermission("PersonalPickup.pickup")) { //ignore if player doesn't have pickup perm node
            return;
        }



        // Ids listed under blockBlacklist in the config leave the block to vanilla drops.
        if (player.getGameMode() != GameMode.CREATIVE) {
            
            //for blacklist
            if (plugin.getConfig().getIntegerList("blockBlacklist").contains(e.getBlock().getTypeId())) {
                return;
            }

            if (e.getBlock().getType() == Material.CHEST) {

                // Chest contents are cloned, handed over, then the chest inventory is cleared so
                // the breaking block has nothing left to spill.
                Chest chest = (Chest) e.getBlock().getState(); //get the chest we broke from event

                //store chest inventory in an ItemStack array
                ItemStack[] items = chest.getBlockInventory().getContents().clone(); //get the item stack 


                for (ItemStack is : items) { //for an item in the items array of chest inventory
                    if (is == null) { // if it doesn't exist
                        continue; //go next
                    } else { // if it does exit 
                        HashMap<Integer, ItemStack> leftovers = player.getInventory().addItem(is); //add to pplayer inventory is and store leftovers
                        for (ItemStack drop : leftovers.values()) { // if there are any left overs in their inventory drop them
                            e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), drop);
                        }
                    }
                }

                //clear chest
                chest.getBlockInventory().clear();

            } else if ((e.getBlock().getType() == Material.FURNACE) || (e.getBlock().getType() == Material.BURNING_FURNACE)) {

                // Each furnace slot may be empty and is read on its own; non-null stacks are
                // cloned before the furnace is cleared below.
                Furnace furn = (Furnace) e.getBlock().getState(); //get the hit furnace
                
                //store furnace inventory slots in an ItemStack array
                ItemStack[] items = {
                    (furn.getInventory().getFuel() == null) ?
                    null : 
                    furn.getInventory().getFuel().clone(), //get the item stack 
                    (furn.getInventory().getResult() == null) ?
                    null : 
                    furn.getInventory().getResult().clone(), //get the item stack 
                    (furn.getInventory().getSmelting() == null) ?
                    null : 
                    furn.getInventory().getSmelting().clone() //get the item stack 
                }; //define array based on compressed if else null and assignment


                for (ItemStack is : items) { //for an item in the items array of furnace inventory
                    if (is == null) { // if it doesn't exist
                        continue; //go next
                    } else { // if it does exit 
                        HashMap<Integer, ItemStack> leftovers = player.getInventory().addItem(is); //add to pplayer inventory is and store leftovers
                        for (ItemStack drop : leftovers.values()) { // if there are any left overs in their inventory drop them
                            e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), drop);
                        }
                    }
                }



                //clear furnace
                furn.getInventory().clear();
                
            } else if (e.getBlock().getType() == Material.BREWING_STAND) {
                
                // Brewing stand contents follow the same give, drop-leftovers, then clear order as
                // the chest.
                BrewingStand brew = (BrewingStand) e.getBlock().getState();
                
                ItemStack[] items = brew.getInventory().getContents().clone();
                
                for (ItemStack is : items) {
                    if (is == null) {
                        continue;
                    } else {
                        HashMap<Integer, ItemStack> leftovers = player.getInventory().addItem(is); //add to pplayer inventory is and store leftovers
                        for (ItemStack drop : leftovers.values()) { // if there are any left overs in their inventory drop them
                            e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), drop);
                        }
                    }
                }
                
                brew.getInventory().clear();
                
            } else if (e.getBlock().getType().equals(Material.NETHER_WARTS)) {
                
                for (ItemStack drop : player.getInventory().addItem(new ItemStack(Material.NETHER_STALK, 1)).values()) { //give stalk
                    e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), drop);
                }
            } else if ((e.getBlock().getType().equals(Material.BED_BLOCK)) || (e.getBlock().getType().equals(Material.BED))) {
                
                for (ItemStack drop : player.getInventory().addItem(new ItemStack(Material.BED, 1)).values()) { //give bed
                    e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), drop);
                }
                
                // The block is set to air straight after the bed item is given.
                e.getBlock().setType(Material.AIR); //prep for delete
            } else if ((e.getBlock().getType().equals(Material.FLOWER_POT_ITEM)) || (e.getBlock().getType().equals(Material.FLOWER_POT))) {
                
                for (ItemStack drop : player.getInventory().addItem(new ItemStack(Material.FLOWER_POT_ITEM, 1)).values()) { //give potta
                    e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), drop);
                }
                
                e.getBlock().setType(Material.AIR); //prep for delete
            } else if (e.getBlock().getType().equals(Material.SIGN_POST)) {

                for (ItemStack drop : player.getInventory().addItem(new ItemStack(Material.SIGN, 1)).values()) { //give sign
                    e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), drop);
                }

                e.getBlock().setType(Material.AIR); //remove
            }

            
            // XP is given only when the block yields drops for the held item, and zeroed on the
            // event below.
            if (!(e.getBlock().getDrops(player.getItemInHand())).isEmpty()) { //get drops, if there isnt any skip
                player.giveExp(e.getExpToDrop()); //give xp to player
            }


            // Drops are worked out by BlockWorldUtil from the block and the held item; null
            // entries are skipped.
            for (ItemStack is : BlockWorldUtil.getDrops(e.getBlock(), player.getItemInHand())) {// if any drops
                
                if (is == null) { // if it doesn't exist
                    continue; //go next
                } else { // if it does exist
                    HashMap<Integer, ItemStack> leftovers = player.getInventory().addItem(is); //add to player inventory and store leftovers
                    for (ItemStack drop : leftovers.values()) { //if there are any left overs in their inventory, drop theme
                        e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), drop);
                    }
                }
            }

            //dem drops... C-C-C-COMBO BREEEEAKER
            e.setExpToDrop(0); // remove exp
            // With exp zeroed and the block already air, the server spawns no drops or orbs of its
            // own after the items were given.
            e.getBlock().setType(Material.AIR); //remove drops

            // Items that BlockWorldUtil counts as durability items take one point of damage per
            // handled break.
            if (BlockWorldUtil.isDuraItem(player.getItemInHand().getType())) { //if durability item increase durability
                player.getItemInHand().setDurability((short) (player.getItemInHand().getDurability() + 1));
            }

            // for the dura items in your inventory that are more damaged than their max currently
            for (ItemStack item : player.getInventory().getContents()) {
                // Durability items whose damage now exceeds their maximum are removed, standing in
                // for the tool breaking.
                if ((item != null)
                        && BlockWorldUtil.isDuraItem(item.getType())
                        && (item.getType().getMaxDurability() < item.getDurability())) {
                    player.getInventory().removeItem(item);
                }
            }
        } else {
            return;
        }
    }
}
