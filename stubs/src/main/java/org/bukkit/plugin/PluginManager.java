// Stand-in for the Bukkit server's API.
package org.bukkit.plugin;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    public void disablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(false);
    }
}
