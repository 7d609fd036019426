/*
 * Handles /ppt by moving the sender's name into or out of the plugin's player list, where a name
 * marks a player who has personal pickup turned off.
 */
package com.TelroVel.per.Commands;

import com.TelroVel.per.PersonalPickup;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

// /ppt switches personal pickup off for the player, and on again
public class CommandPPT implements CommandExecutor {

    private PersonalPickup plugin;

    public CommandPPT(PersonalPickup plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("[PersonalPickup] Only players can toggle personal pickup.");
            return true;
        }
        // isToggled is asked before the list changes; a name that is present means pickup is off,
        // so removing it turns pickup back on.
        if (plugin.isToggled(sender.getName())) {
            plugin.getPlayerList().remove(sender.getName());
            sender.sendMessage("[PersonalPickup] Personal pickup is now on.");
        } else {
            plugin.getPlayerList().add(sender.getName());
            sender.sendMessage("[PersonalPickup] Personal pickup is now off.");
        }
        return true;
    }
}
