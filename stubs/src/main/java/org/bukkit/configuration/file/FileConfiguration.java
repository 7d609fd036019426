// Stand-in for the server.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private Map<?, ?> values;

    public FileConfiguration(File file) {
        try (InputStream in = new FileInputStream(file)) {
            values = new Yaml().load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A missing or non-list value gives an empty list here; Bukkit's getList gives null.
     */
    public List<?> getList(String path) {
        Object value = values == null ? null : values.get(path);
        return value instanceof List ? (List<?>) value : new ArrayList<Object>();
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<String>();
        for (Object value : getList(path)) {
            list.add(String.valueOf(value));
        }
        return list;
    }

    public List<Integer> getIntegerList(String path) {
        List<Integer> list = new ArrayList<Integer>();
        for (Object value : getList(path)) {
            list.add(((Number) value).intValue());
        }
        return list;
    }
}
