/*
 * Runs the plugin in the test server under stubs: before each test, a fresh server in a temporary
 * folder gets one player, Steve, and loads the compiled plugin from target/classes. Tests act
 * either through console lines given to Main.run, which drops into the world whatever is left
 * after each line, or by firing events straight at the plugin manager. They then read back the
 * inventory, the dropped list, the XP and the events as strings.
 */
package com.TelroVel.per;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;

import net.minecraft.server.v1_6_R2.TileEntitySkull;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_6_R2.inventory.CraftItemStack;
import org.bukkit.entity.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.vehicle.VehicleDestroyEvent;
import org.bukkit.inventory.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class PersonalPickupTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Server server;
    private World world;
    private Player player;
    private PersonalPickup plugin;

    @Before
    public void enable() throws Exception {
        server = new Server(folder.getRoot());
        world = server.getWorld();
        player = server.addPlayer("Steve");
        plugin = (PersonalPickup) server.getPluginManager().loadPlugin(new File("target/classes"));
    }

    private void run(String... lines) {
        for (String line : lines) {
            Main.run(server, player, line);
        }
    }

    private String inventory() {
        return player.getInventory().toString();
    }

    private String dropped() {
        return world.getDropped().toString();
    }

    private void writeConfig(String yaml) throws Exception {
        Files.write(new File(plugin.getDataFolder(), "config.yml").toPath(), yaml.getBytes());
    }

    @Test
    public void enablingWritesTheConfigAndPptTogglesPickupForPlayersOnly() {
        assertTrue(new File(plugin.getDataFolder(), "config.yml").isFile());
        // The bare ppt has no slash, so Main.run sends it from the console, and the command
        // refuses it without messaging Steve.
        run("/ppt", "/ppt", "ppt");
        assertTrue(plugin.getPlayerList().isEmpty());
        assertEquals(Arrays.asList("[PersonalPickup] Personal pickup is now off.",
                "[PersonalPickup] Personal pickup is now on."), player.getMessages());
    }

    @Test
    public void metricsReportToTheConfiguredAddress() throws Exception {
        // Port 0 picks any free loopback port, and the timeout makes accept throw instead of
        // hanging.
        ServerSocket receiver = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        receiver.setSoTimeout(10000);
        System.setProperty("metrics.url", "http://127.0.0.1:" + receiver.getLocalPort() + "/");
        // Enabling again after setting the property points the new metrics at this socket;
        // players=1 because that server holds only Steve.
        enable();
        String request = new BufferedReader(new InputStreamReader(receiver.accept().getInputStream())).readLine();
        receiver.close();
        assertEquals("GET /?plugin=PersonalPickup&version=1.0&server=1.6.2-R0.1&players=1 HTTP/1.1", request);
    }

    /**
     * Unlike run, nothing hands out the block's drops afterwards, so only what the plugin handles
     * shows up.
     */
    private BlockBreakEvent breakBlock(Material type, int data) throws Exception {
        Block block = new Block(world, 20, 64, 20);
        block.setType(type);
        block.setData((byte) data);
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        event.setExpToDrop(3);
        server.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    public void blockDropsAndXpGoToTheBreaker() throws Exception {
        player.setItemInHand(new ItemStack(IRON_PICKAXE));
        BlockBreakEvent event = breakBlock(STONE, 0);
        // The drop table turns stone (1) into cobblestone (4), and damage 1 is one use of the
        // pickaxe.
        assertEquals("[1 IRON_PICKAXE damage 1, 1 COBBLESTONE]", inventory());
        assertEquals(AIR, event.getBlock().getType());
        assertEquals(3, player.getTotalExperience());
        assertEquals(0, event.getExpToDrop());
    }

    @Test
    public void dropsDependOnTheToolAndTheBlock() throws Exception {
        // 1,64,1 is where Main.run breaks blocks, so this tile entity gives the skull its type 3
        // and its owner; glass has a drop count of 0.
        world.setTileEntity(1, 64, 1, new TileEntitySkull(3, "Alex"));
        run("break SKULL", "break GLASS");
        assertEquals("[1 SKULL_ITEM damage 3]", inventory());
        assertEquals("Alex", ((CraftItemStack) player.getInventory().getItem(0)).getHandle().getTag().getString("SkullOwner"));
        for (int i = 0; i < 30; i++) {
            breakBlock(CROPS, 7);
        }
        assertTrue(inventory().contains("30 WHEAT") && inventory().contains("SEEDS"));

        player.getInventory().clear();
        // Stone, wool and young crops make three uses, so the fresh pickaxe ends at damage 3.
        run("hold DIAMOND_PICKAXE SILK_TOUCH 1", "break STONE");
        breakBlock(WOOL, 14);
        breakBlock(CROPS, 3);
        assertEquals("[1 DIAMOND_PICKAXE damage 3 {SILK_TOUCH=1}, 1 STONE, 1 WOOL damage 14, 1 SEEDS]", inventory());
        // If fortune reaches getDropCount, each ore gives 1 to 4 diamonds, so nine breaks stay at
        // nine only with odds of (1/4)^9; slot 4 comes after the pickaxe, stone, wool and seeds.
        run("hold DIAMOND_PICKAXE LOOT_BONUS_BLOCKS 3");
        for (int i = 0; i < 9; i++) {
            run("break DIAMOND_ORE");
        }
        assertTrue(player.getInventory().getItem(4).getAmount() > 9);
    }

    @Test
    public void leftoversAreDroppedAndWornOutToolsRemoved() {
        player.setItemInHand(new ItemStack(IRON_PICKAXE));
        // One use is left of 250, and the 35 stacks of dirt match the 35 slots beside slot 0.
        player.getItemInHand().setDurability((short) 249);
        player.getInventory().addItem(new ItemStack(DIRT, 35 * 64));
        run("kill SKELETON BONE 2 5", "break SIGN_POST", "break STONE");
        assertNull(player.getInventory().getItem(0));
        assertEquals("[2 BONE, 1 SIGN, 1 COBBLESTONE]", dropped());
    }

    @Test
    public void containersAndSpecialBlocksGiveTheirItems() {
        // Block.setType spills whatever a container still holds, so an empty dropped list means
        // the contents left the container before it became air.
        run("break CHEST DIRT 5", "break BURNING_FURNACE SEEDS 2", "break BREWING_STAND NETHER_STALK 1");
        assertEquals("[5 DIRT, 1 CHEST, 2 SEEDS, 1 FURNACE, 1 NETHER_STALK, 1 BREWING_STAND_ITEM]", inventory());
        assertEquals("[]", dropped());
        player.getInventory().clear();
        // None of these ids (115, 26, 140, 63) is in the drop table, so their items come from the
        // plugin.
        run("break NETHER_WARTS", "break BED_BLOCK", "break FLOWER_POT", "break SIGN_POST");
        assertEquals("[1 NETHER_STALK, 1 BED, 1 FLOWER_POT_ITEM, 1 SIGN]", inventory());
    }

    private EntityDeathEvent kill(LivingEntity dead, Player killer) throws Exception {
        dead.setKiller(killer);
        EntityDeathEvent event = new EntityDeathEvent(dead, new ArrayList<ItemStack>(Arrays.asList(new ItemStack(BONE, 2))), 5);
        server.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    public void aKilledMobsDropsAndXpGoToItsKiller() throws Exception {
        LivingEntity skeleton = new LivingEntity(player.getLocation(), EntityType.SKELETON);
        EntityDeathEvent event = kill(skeleton, player);
        assertEquals("[2 BONE]", inventory());
        assertEquals(5, player.getTotalExperience());
        assertTrue(event.getDrops().isEmpty());
        assertEquals(0, event.getDroppedExp());

        assertEquals("[2 BONE]", kill(skeleton, null).getDrops().toString());
        Player alex = server.addPlayer("Alex");
        kill(alex, player);
        assertEquals("[4 BONE]", inventory());
        // Once the plugin under stubs/scavenger is loaded, the player kill leaves its 2 bones on
        // the event.
        server.getPluginManager().loadPlugin(new File("stubs/scavenger"));
        assertEquals("[2 BONE]", kill(alex, player).getDrops().toString());
    }

    @Test
    public void brokenVehiclesBecomeItems() throws Exception {
        // Main.run drops the storage cart as an item because it is still alive after the event,
        // while its dirt is taken.
        run("vehicle BOAT", "vehicle MINECART", "vehicle STORAGE_MINECART DIRT 3");
        assertEquals("[1 BOAT, 1 MINECART, 3 DIRT]", inventory());
        assertEquals("[1 STORAGE_MINECART]", dropped());
        Minecart minecart = new Minecart(player.getLocation());
        server.getPluginManager().callEvent(new VehicleDestroyEvent(minecart, null));
        assertFalse(minecart.isDead());
    }

    private void assertLeftToServer() {
        run("break DIAMOND_ORE", "kill SKELETON BONE 2 5", "vehicle BOAT");
        assertEquals("[1 DIAMOND, 2 BONE, 1 BOAT]", dropped());
        assertEquals("[]", inventory());
        world.getDropped().clear();
    }

    @Test
    public void aBlacklistedWorldIsLeftToTheServer() throws Exception {
        // The entry WORLD has to match the world named world, so case is ignored.
        writeConfig("worldBlacklist: [WORLD]");
        assertLeftToServer();
    }

    @Test
    public void guardsLeaveTheirCasesToTheServer() throws Exception {
        // Blacklisting id 1 leaves stone to the server; /ppt then turns pickup off for the next
        // check.
        writeConfig("blockBlacklist: [1]");
        run("break STONE", "/ppt");
        assertEquals("[1 COBBLESTONE]", dropped());
        world.getDropped().clear();
        assertLeftToServer();
        run("/ppt", "gamemode CREATIVE");
        assertLeftToServer();
        run("gamemode SURVIVAL");
        player.setPermission("PersonalPickup.pickup", false);
        assertLeftToServer();
        player.setPermission("PersonalPickup.pickup", true);
        // Of the two diamond breaks, at 1,64,1 and at 20,64,20, exactly one is picked up, so the
        // result depends on where the block stands.
        server.getPluginManager().loadPlugin(new File("stubs/worldguard"));
        run("break DIAMOND_ORE");
        breakBlock(DIAMOND_ORE, 0);
        assertEquals("[1 DIAMOND]", dropped());
        assertEquals("[1 DIAMOND]", inventory());
    }
}
