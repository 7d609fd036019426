// Stand-in for the server.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final File root;
    private final World world = new World();
    private final List<Player> players = new ArrayList<Player>();
    private final PluginManager pluginManager = new PluginManager(this);

    public Server(File root) {
        this.root = root;
    }

    public File getRoot() {
        return root;
    }

    /**
     * A fixed string here; a real server reports its own build and game version.
     */
    public String getVersion() {
        return "1.6.2-R0.1";
    }

    public World getWorld() {
        return world;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Player addPlayer(String name) {
        Player player = new Player(this, name);
        players.add(player);
        return player;
    }

    public Player[] getOnlinePlayers() {
        return players.toArray(new Player[0]);
    }

    public CommandSender getConsoleSender() {
        return new CommandSender() {
            public String getName() {
                return "CONSOLE";
            }

            public void sendMessage(String message) {
                System.out.println(message);
            }
        };
    }

    /**
     * An unknown first word returns false silently; CraftBukkit also tells the sender the command
     * is unknown.
     */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            Command command = plugin.getCommand(words[0]);
            if (command != null) return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return false;
    }
}
