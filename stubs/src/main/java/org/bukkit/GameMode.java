// Stand-in for the server.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
