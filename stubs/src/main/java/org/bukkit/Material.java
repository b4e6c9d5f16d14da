// Stand-in for the Bukkit server's API.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_BOOTS, SHIELD
}
