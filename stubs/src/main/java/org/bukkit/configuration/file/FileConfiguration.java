// Stand-in for the Bukkit server's API.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration {
    /**
     * Dotted paths stay flat map keys here, unlike Bukkit, which nests a section at each dot.
     */
    private final Map<String, Object> values = new HashMap<>();

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }
}
