/*
 * Holds an array of item stacks taken from an inventory and converts it to and from Base64 text. A
 * wrapper from a plain inventory copies its slots as they are. A wrapper from a player inventory
 * gets five extra trailing slots for armor and the off hand. The armor and off-hand getters read
 * those trailing slots and replace null with an AIR stack. serialize writes the slot count
 * followed by each item through Bukkit object streams, and deserialize reads that same layout
 * back, so the two must change together.
 */
package com.cyvivio.lib.wrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

public class InventoryWrapper {

    private final ItemStack[] contents;

    private InventoryWrapper(ItemStack[] contents) {
        // The given array is stored without copying, and getContents returns that same array, so
        // changes made by callers show up in later serialization.
        this.contents = contents;
    }

    // The last five slots hold helmet, chestplate, leggings, boots and off hand
    private InventoryWrapper(PlayerInventory playerInventory) {
        // Example: with 41 player slots the array has 46, where index 45 is the helmet, 44 the
        // chestplate, 43 the leggings, 42 the boots and 41 the off hand.
        this.contents = new ItemStack[playerInventory.getContents().length + 5];
        for (int i = 0; i < playerInventory.getContents().length; i++) {
            if (playerInventory.getContents()[i] != null) {
                contents[i] = playerInventory.getContents()[i];
            }
        }
        contents[contents.length - 1] = playerInventory.getHelmet();
        contents[contents.length - 2] = playerInventory.getChestplate();
        contents[contents.length - 3] = playerInventory.getLeggings();
        contents[contents.length - 4] = playerInventory.getBoots();
        try {
            // The runtime inventory class is checked for getItemInOffHand; when it is absent, the
            // off-hand slot stays null and getOffHand reports AIR.
            playerInventory.getClass().getMethod("getItemInOffHand");
            contents[contents.length - 5] = playerInventory.getItemInOffHand();
        } catch (NoSuchMethodException ignored) {
        }
    }

    public static InventoryWrapper fromInventory(Inventory inventory) {
        return new InventoryWrapper(inventory.getContents());
    }

    public static InventoryWrapper fromPlayerInv(PlayerInventory playerInventory) {
        return new InventoryWrapper(playerInventory);
    }

    public static String serializeDirect(Inventory inventory) {
        return fromInventory(inventory).serialize();
    }

    public static String serializeDirect(PlayerInventory playerInventory) {
        return fromPlayerInv(playerInventory).serialize();
    }

    public static InventoryWrapper deserialize(String data) {
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(Base64Coder.decodeLines(data));
            BukkitObjectInputStream dataInput = new BukkitObjectInputStream(inputStream);
            // The leading int is the slot count written by serialize, and exactly that many
            // objects are read after it; slots written as null come back as null.
            ItemStack[] contents = new ItemStack[dataInput.readInt()];
            for (int i = 0; i < contents.length; i++) {
                contents[i] = (ItemStack) dataInput.readObject();
            }
            dataInput.close();
            return new InventoryWrapper(contents);
        } catch (ClassNotFoundException | IOException e) {
            // I/O or class-lookup failures are printed and become a null return, so callers must
            // check for null.
            e.printStackTrace();
            return null;
        }
    }

    public ItemStack[] getContents() {
        return contents;
    }

    public ItemStack getHelmet() {
        // The slot indexes only mean armor for wrappers built from a player inventory; for other
        // wrappers they read whatever sits in the last slots, and arrays shorter than five throw
        // ArrayIndexOutOfBoundsException.
        return getAsNotNull(contents[contents.length - 1]);
    }

    public ItemStack getChestplate() {
        return getAsNotNull(contents[contents.length - 2]);
    }

    public ItemStack getLeggings() {
        return getAsNotNull(contents[contents.length - 3]);
    }

    public ItemStack getBoots() {
        return getAsNotNull(contents[contents.length - 4]);
    }

    public ItemStack getOffHand() {
        return getAsNotNull(contents[contents.length - 5]);
    }

    public ItemStack getAsNotNull(ItemStack itemStack) {
        // Empty slots become a fresh AIR stack on each call, so callers never receive null.
        return itemStack == null ? new ItemStack(Material.AIR) : itemStack;
    }

    public String serialize() {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            BukkitObjectOutputStream dataOutput = new BukkitObjectOutputStream(outputStream);
            dataOutput.writeInt(this.contents.length);
            for (ItemStack item : this.contents) {
                dataOutput.writeObject(item);
            }
            dataOutput.close();
            return Base64Coder.encodeLines(outputStream.toByteArray());
        } catch (Exception e) {
            // Any failure, including an item that cannot be serialized, is rethrown unchecked with
            // the original cause attached.
            throw new IllegalStateException("Unable to save item stacks.", e);
        }
    }
}
