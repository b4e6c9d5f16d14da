/*
 * Tests that InventoryWrapper keeps items through its string form. Plain slots must keep their
 * order, including an empty one, and player armour and the off-hand slot must survive too. The
 * same must hold through the Gson adapters, which write the wrapper as a single JSON string.
 * Base64 that does not hold an inventory must give null.
 */
package com.cyvivio.lib.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Test;

import com.cyvivio.lib.serializer.InventoryWrapperDeserializer;
import com.cyvivio.lib.serializer.InventoryWrapperSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class InventoryWrapperTest {

    private static PlayerInventory playerInventory() {
        // The trailing null leaves the second slot empty, and chestplate and leggings stay unset.
        PlayerInventory inventory = new PlayerInventory(new ItemStack(Material.STONE, 5), null);
        inventory.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
        inventory.setBoots(new ItemStack(Material.DIAMOND_BOOTS));
        inventory.setItemInOffHand(new ItemStack(Material.SHIELD));
        return inventory;
    }

    /**
     * Checks type and amount one at a time because ItemStack defines no equals of its own, so
     * assertEquals on whole stacks would compare identity.
     */
    private static void assertStack(Material type, int amount, ItemStack stack) {
        assertEquals(type, stack.getType());
        assertEquals(amount, stack.getAmount());
    }

    @Test
    public void inventoryRoundTripKeepsEverySlot() {
        Inventory inventory = new Inventory(new ItemStack(Material.STONE, 5), null, new ItemStack(Material.DIRT, 12));
        // Three slots go in (STONE x5, empty, DIRT x12) and the same three must come out in place,
        // hence the length check and the null at index 1.
        ItemStack[] contents = InventoryWrapper.deserialize(InventoryWrapper.serializeDirect(inventory)).getContents();
        assertEquals(3, contents.length);
        assertStack(Material.STONE, 5, contents[0]);
        assertNull(contents[1]);
        assertStack(Material.DIRT, 12, contents[2]);
    }

    @Test
    public void playerInventoryRoundTripKeepsArmourAndOffHand() {
        InventoryWrapper wrapper = InventoryWrapper.deserialize(InventoryWrapper.serializeDirect(playerInventory()));
        assertStack(Material.STONE, 5, wrapper.getContents()[0]);
        assertStack(Material.DIAMOND_HELMET, 1, wrapper.getHelmet());
        // Unset armour slots are expected back as AIR stacks, not null, unlike empty slots in the
        // contents array.
        assertEquals(Material.AIR, wrapper.getChestplate().getType());
        assertEquals(Material.AIR, wrapper.getLeggings().getType());
        assertStack(Material.DIAMOND_BOOTS, 1, wrapper.getBoots());
        assertStack(Material.SHIELD, 1, wrapper.getOffHand());
    }

    @Test
    public void gsonAdaptersWriteAndReadWrapper() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(InventoryWrapper.class, new InventoryWrapperSerializer())
                .registerTypeAdapter(InventoryWrapper.class, new InventoryWrapperDeserializer())
                .create();
        String json = gson.toJson(InventoryWrapper.fromPlayerInv(playerInventory()));
        // The serializer is expected to write the wrapper as one JSON string value, so the output
        // is quoted at both ends rather than being an object.
        assertTrue(json.startsWith("\"") && json.endsWith("\""));
        InventoryWrapper wrapper = gson.fromJson(json, InventoryWrapper.class);
        assertStack(Material.DIAMOND_HELMET, 1, wrapper.getHelmet());
        assertStack(Material.STONE, 5, wrapper.getContents()[0]);
    }

    @Test
    public void deserializeOfOtherDataReturnsNull() {
        // The input is valid Base64, but its bytes are plain text rather than an object stream, so
        // decoding fails on the content and deserialize is expected to return null instead of
        // throwing.
        assertNull(InventoryWrapper.deserialize(Base64.getEncoder().encodeToString("not an inventory".getBytes(StandardCharsets.UTF_8))));
    }
}
