// Stand-in for the Bukkit server's API.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] contents;

    public Inventory(ItemStack... contents) {
        this.contents = contents;
    }

    public ItemStack[] getContents() {
        return contents;
    }
}
