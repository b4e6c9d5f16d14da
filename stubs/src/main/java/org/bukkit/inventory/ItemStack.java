// Stand-in for the Bukkit server's API.
package org.bukkit.inventory;

import java.io.Serializable;

import org.bukkit.Material;

/**
 * Uses Java Serializable, unlike Bukkit, where ItemStack is ConfigurationSerializable instead.
 */
public class ItemStack implements Serializable {
    private final Material type;
    private final int amount;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + "}";
    }
}
