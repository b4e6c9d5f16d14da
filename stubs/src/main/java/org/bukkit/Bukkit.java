// Stand-in for the Bukkit server's API.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    /**
     * Each call returns a new sender that prints to stdout, unlike Bukkit, which returns the
     * server's one console sender.
     */
    public static ConsoleCommandSender getConsoleSender() {
        return new ConsoleCommandSender();
    }

    public static PluginManager getPluginManager() {
        return new PluginManager();
    }
}
