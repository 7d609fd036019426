// Stand-in for the server.
package org.bukkit.craftbukkit;

import java.io.File;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.vehicle.VehicleDestroyEvent;
import org.bukkit.inventory.ItemStack;

public class Main {
    /**
     * Loads each argument as a plugin folder and feeds stdin lines to run, unlike CraftBukkit's
     * Main, which parses options and starts a full server.
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        for (String path : args) {
            server.getPluginManager().loadPlugin(new File(path));
        }
        Player player = server.addPlayer("Steve");
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            run(server, player, in.nextLine());
        }
    }

    // One console line; the server drops what is left
    public static void run(Server server, Player player, String line) {
        String[] words = line.trim().split("\\s+");
        Location at = new Location(server.getWorld(), 1, 64, 1);
        List<ItemStack> drops = new ArrayList<ItemStack>();
        try {
            if (line.startsWith("/")) {
                server.dispatchCommand(player, line.substring(1));
            } else if (words[0].equals("hold")) {
                player.setItemInHand(new ItemStack(Material.valueOf(words[1])));
                if (words.length > 3) player.getItemInHand().addEnchantment(Enchantment.valueOf(words[2]), Integer.parseInt(words[3]));
            } else if (words[0].equals("break")) {
                Block block = new Block(at.getWorld(), 1, 64, 1);
                block.setType(Material.valueOf(words[1]));
                if (words.length > 3) block.getState().getInventory().addItem(stack(words));
                BlockBreakEvent event = new BlockBreakEvent(block, player);
                server.getPluginManager().callEvent(event);
                if (!event.isCancelled() && block.getType() != Material.AIR) {
                    drops.addAll(block.getDrops(player.getItemInHand()));
                    block.setType(Material.AIR);
                }
            } else if (words[0].equals("kill")) {
                LivingEntity mob = new LivingEntity(at, EntityType.valueOf(words[1]));
                mob.setKiller(player);
                drops.add(stack(words));
                server.getPluginManager().callEvent(new EntityDeathEvent(mob, drops, Integer.parseInt(words[4])));
            } else if (words[0].equals("vehicle")) {
                StorageMinecart storage = new StorageMinecart(at);
                Entity vehicle = words[1].equals("BOAT") ? new Entity(at, EntityType.BOAT) : words[1].equals("MINECART") ? new Minecart(at) : storage;
                if (words.length > 3) storage.getInventory().addItem(stack(words));
                server.getPluginManager().callEvent(new VehicleDestroyEvent(vehicle, player));
                if (!vehicle.isDead()) drops.add(new ItemStack(Material.valueOf(words[1])));
                drops.addAll(Arrays.asList(storage.getInventory().getContents()));
            } else if (words[0].equals("gamemode")) {
                player.setGameMode(GameMode.valueOf(words[1]));
            } else {
                server.dispatchCommand(server.getConsoleSender(), line);
            }
        } catch (Exception e) {
            System.out.println("Not understood: " + e);
        }
        for (ItemStack item : drops) {
            if (item != null) at.getWorld().dropItemNaturally(at, item);
        }
        System.out.println("Inventory: " + player.getInventory() + ", XP: " + player.getTotalExperience() + ", dropped: " + at.getWorld().getDropped());
    }

    private static ItemStack stack(String[] words) {
        return new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]));
    }
}
