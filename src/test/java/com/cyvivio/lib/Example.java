package com.cyvivio.lib;

import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

import com.cyvivio.lib.license.LicenseChecker;
import com.cyvivio.lib.serializer.InventoryWrapperDeserializer;
import com.cyvivio.lib.serializer.InventoryWrapperSerializer;
import com.cyvivio.lib.wrapper.InventoryWrapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpServer;
import stubs.LicenseServer;

public class Example {

    public static void main(String[] args) throws IOException {
        // Port 0 lets the operating system pick any free port, and the chosen port is read back
        // from the bound address when license.url is built.
        HttpServer server = LicenseServer.start(0);
        System.setProperty("license.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/client");
        FileConfiguration config = new FileConfiguration();
        // The first command-line argument, if given, is the licence key; otherwise a fixed sample
        // key is used.
        config.set("config.licenseKey", args.length > 0 ? args[0] : "EXAMPLE-KEY");
        JavaPlugin plugin = new JavaPlugin();
        // The tests expect a refused licence to leave the plugin disabled, so with this server the
        // printed flag should be false.
        LicenseChecker.checkLicense(config, "Example", "1.0", "[Example] ", plugin);
        System.out.println("enabled: " + plugin.isEnabled());

        // The null middle slot is an empty slot, which the tests expect to come back as null in
        // the same place.
        Inventory inventory = new Inventory(new ItemStack(Material.STONE, 32), null, new ItemStack(Material.DIRT, 5));
        String data = InventoryWrapper.serializeDirect(inventory);
        System.out.println("inventory: " + data);
        System.out.println("read back: " + Arrays.toString(InventoryWrapper.deserialize(data).getContents()));

        PlayerInventory playerInventory = new PlayerInventory(new ItemStack(Material.STONE, 16));
        playerInventory.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
        playerInventory.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
        playerInventory.setItemInOffHand(new ItemStack(Material.SHIELD));
        // Gson pairs the two adapters for the same type, using the serializer in toJson and the
        // deserializer in fromJson.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(InventoryWrapper.class, new InventoryWrapperSerializer())
                .registerTypeAdapter(InventoryWrapper.class, new InventoryWrapperDeserializer())
                .create();
        String json = gson.toJson(InventoryWrapper.fromPlayerInv(playerInventory));
        System.out.println("player inventory: " + json);
        InventoryWrapper wrapper = gson.fromJson(json, InventoryWrapper.class);
        System.out.println("helmet: " + wrapper.getHelmet() + ", chestplate: " + wrapper.getChestplate() + ", off hand: " + wrapper.getOffHand());
        // A delay of 0 closes the listener without waiting for open exchanges; without this call
        // the server's thread keeps the JVM running.
        server.stop(0);
    }
}
