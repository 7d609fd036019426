// Stand-in for the server.
package org.bukkit.plugin;

import java.util.*;

public class PluginDescriptionFile {
    private final Map<String, Object> values;

    public PluginDescriptionFile(Map<String, Object> values) {
        this.values = values;
    }

    public String getName() {
        return (String) values.get("name");
    }

    public String getVersion() {
        return String.valueOf(values.get("version"));
    }

    /**
     * Bukkit has no getMap here; it gives commands through getCommands.
     */
    public Map<?, ?> getMap(String key) {
        Object value = values.get(key);
        return value instanceof Map ? (Map<?, ?>) value : Collections.emptyMap();
    }
}
