// Stand-in for the server.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends LivingEntity implements CommandSender {
    private final String name;
    private final Inventory inventory = new Inventory(36);
    private final Map<String, Boolean> permissions = new HashMap<String, Boolean>();
    private final List<String> messages = new ArrayList<String>();
    private GameMode gameMode = GameMode.SURVIVAL;
    private int exp;

    public Player(Server server, String name) {
        super(new Location(server.getWorld(), 0, 64, 0), EntityType.PLAYER);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    /**
     * An unset permission counts as granted here; in Bukkit an unset permission follows its
     * default, which is operators only when nothing else is declared.
     */
    public boolean hasPermission(String permission) {
        return !Boolean.FALSE.equals(permissions.get(permission));
    }

    public void setPermission(String permission, boolean value) {
        permissions.put(permission, value);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public void giveExp(int amount) {
        exp += amount;
    }

    public int getTotalExperience() {
        return exp;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Always slot 0 here; Bukkit uses whichever hotbar slot is selected.
     */
    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(0);
        return item != null ? item : new ItemStack(Material.AIR);
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItem(0, item);
    }
}
