// Stand-in for WorldGuard.
package com.sk89q.worldguard.bukkit;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
    public void onEnable() {
        saveDefaultConfig();
    }

    /**
     * Reads regions from this stub's own config list; WorldGuard keeps them in its region manager.
     */
    public boolean canBuild(Player player, Location location) {
        for (Object entry : getConfig().getList("regions")) {
            Map<?, ?> region = (Map<?, ?>) entry;
            List<?> min = (List<?>) region.get("min"), max = (List<?>) region.get("max");
            double[] at = {location.getX(), location.getY(), location.getZ()};
            boolean inside = location.getWorld().getName().equals(region.get("world"));
            for (int i = 0; i < 3; i++) {
                inside &= ((Number) min.get(i)).doubleValue() <= at[i] && at[i] <= ((Number) max.get(i)).doubleValue();
            }
            if (inside && !((List<?>) region.get("members")).contains(player.getName())) return false;
        }
        return true;
    }
}
