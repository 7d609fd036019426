/*
 * Main plugin class: on enable it registers the pickup listener and the ppt command, then writes
 * the default config. It keeps a list of player names whose pickup is switched off, which the
 * listener checks through isToggled. It also looks up WorldGuard for the listener's build check.
 */
package com.TelroVel.per;

import com.TelroVel.per.Commands.CommandPPT;
import com.TelroVel.per.Listeners.PlayerListener;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class PersonalPickup extends JavaPlugin {
    
    //variables/lists/instances
    private static final Logger log = Logger.getLogger("Minecraft");
    /**
     * A name here means pickup is off for that player, matched by exact name. getPlayerList
     * returns this same list, so edits made through it take effect at once.
     */
    private List<String> players = new ArrayList<String>();
    
    
    //Default methods
    public void onEnable() {	
        getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
        getCommand("ppt").setExecutor(new CommandPPT(this));
        saveDefaultConfig();
        try {
            new metrics(this).start();
            log.info("[PersonalPickup] Metrics enabled. Visit mcstats.org");
        } catch (IOException e) {
        }
    }
    
    
    //public access to toggle list
    public boolean isToggled(String player) {
        return players.contains(player);
    }
    
    
    //get the list for the plugin
    public List<String> getPlayerList() {
        return players;
    }
    
    
    public WorldGuardPlugin getWorldGuard() {
        Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");

        // WorldGuard may not be loaded
        if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
            // With null returned, the block-break handler skips the WorldGuard build check.
            return null;
        }

        return (WorldGuardPlugin) plugin;
    }
    
    
    


}
