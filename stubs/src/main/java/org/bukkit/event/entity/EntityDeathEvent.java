// Stand-in for the server.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent extends Event {
    private final LivingEntity entity;
    private final List<ItemStack> drops;
    private int exp;

    public EntityDeathEvent(LivingEntity entity, List<ItemStack> drops, int exp) {
        this.entity = entity;
        this.drops = drops;
        this.exp = exp;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public List<ItemStack> getDrops() {
        return drops;
    }

    public int getDroppedExp() {
        return exp;
    }

    public void setDroppedExp(int exp) {
        this.exp = exp;
    }
}
