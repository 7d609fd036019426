package com.TelroVel.per;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import com.TelroVel.per.Commands.CommandPPT;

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

    @Test
    public void enablingWritesTheConfigAndPptTogglesPickupForPlayersOnly() {
        assertTrue(new File(folder.getRoot(), "plugins/PersonalPickup/config.yml").isFile());
        assertTrue(plugin.getCommand("ppt").getExecutor() instanceof CommandPPT);
        run("/ppt");
        assertTrue(plugin.isToggled("Steve"));
        run("/ppt", "ppt");
        assertTrue(plugin.getPlayerList().isEmpty());
        assertEquals(Arrays.asList("[PersonalPickup] Personal pickup is now off.",
                "[PersonalPickup] Personal pickup is now on."), player.getMessages());
    }

    @Test
    public void metricsReportToTheConfiguredAddress() throws Exception {
        ServerSocket receiver = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        receiver.setSoTimeout(10000);
        System.setProperty("metrics.url", "http://127.0.0.1:" + receiver.getLocalPort() + "/");
        enable();
        String request = new BufferedReader(new InputStreamReader(receiver.accept().getInputStream())).readLine();
        receiver.close();
        assertEquals("GET /?plugin=PersonalPickup&version=1.0&server=1.6.2-R0.1&players=1 HTTP/1.1", request);
    }
}
