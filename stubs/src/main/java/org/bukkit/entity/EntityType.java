// Stand-in for the server.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, SKELETON, BOAT, MINECART
}
