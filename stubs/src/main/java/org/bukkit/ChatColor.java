// Stand-in for the Bukkit server's API.
package org.bukkit;

public enum ChatColor {
    WHITE('f'), GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
