// Stand-in for the server.
package org.bukkit.plugin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private final Server server;
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();

    public PluginManager(Server server) {
        this.server = server;
    }

    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            Map<String, Object> yaml = new Yaml().load(in);
            JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yaml.get("main")).newInstance();
            plugin.init(server, new PluginDescriptionFile(yaml), loader);
            plugins.add(plugin);
            // The plugin is enabled as soon as it loads, unlike Bukkit, where loadPlugin leaves it
            // disabled until enablePlugin is called.
            plugin.onEnable();
            return plugin;
        }
    }

    public List<JavaPlugin> getPlugins() {
        return plugins;
    }

    public Plugin getPlugin(String name) {
        for (JavaPlugin plugin : plugins) {
            if (plugin.getDescription().getName().equals(name)) return plugin;
        }
        return null;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
        }
    }

    /**
     * A handler's exception escapes to the caller, unlike Bukkit, which logs it and goes on to the
     * other handlers.
     */
    public void callEvent(Event event) throws Exception {
        for (EventPriority priority : EventPriority.values()) {
            for (Method method : handlers.keySet()) {
                EventHandler options = method.getAnnotation(EventHandler.class);
                if (options.priority() == priority && method.getParameterTypes()[0].isInstance(event)
                        && !(options.ignoreCancelled() && event.isCancelled())) {
                    method.invoke(handlers.get(method), event);
                }
            }
        }
    }
}
