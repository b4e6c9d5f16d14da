// Stand-in for the Bukkit server's API.
package org.bukkit.plugin.java;

public class JavaPlugin {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
