/*
 * Reports the plugin's name and version, the server version and the online player count as the
 * query of a GET request, once as soon as start is called and then every 15 minutes.
 */
package com.TelroVel.per;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.Plugin;

// Reports usage figures to the stats site, or to metrics.url, every 15 minutes
public class metrics {

    private final Plugin plugin;
    private final URL url;

    public metrics(Plugin plugin) throws IOException {
        this.plugin = plugin;
        // The metrics.url system property is read once here, so it must be set before construction
        // to change where reports go.
        this.url = new URL(System.getProperty("metrics.url", "http://mcstats.org/report/"));
    }

    public void start() {
        // A daemon timer, so the reporting thread never keeps the JVM from exiting.
        new Timer(true).scheduleAtFixedRate(new TimerTask() {
            public void run() {
                try {
                    new URL(url, "?plugin=" + encode(plugin.getDescription().getName())
                            + "&version=" + encode(plugin.getDescription().getVersion())
                            + "&server=" + encode(plugin.getServer().getVersion())
                            + "&players=" + plugin.getServer().getOnlinePlayers().length).openStream().close();
                } catch (IOException e) {
                    // unreachable; tried again next round
                }
            }
        }, 0, 15 * 60 * 1000L);
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
