/*
 * Checks a license key against a remote HTTP endpoint and reports the result on the server
 * console, disabling the plugin when the check fails. checkLicense reads the key from the plugin
 * configuration through getLicense, then passes it with the product name and version to
 * isLicenseValid. isLicenseValid posts a JSON body and inspects only the first response line. The
 * network call runs before any console message, so an IOException from it leaves checkLicense
 * before anything is printed.
 */
package com.cyvivio.lib.license;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class LicenseChecker {

    public static boolean isLicenseValid(String licenseKey, String product, String version) throws IOException {
        // The endpoint comes from the system property license.url when it is set, otherwise from
        // the built-in default.
        URL url = new URL(System.getProperty("license.url", "http://license-server.example:8080/api/client"));
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("Authorization", "YOUR_API_TOKEN");

        // The JSON is built by hand, and each value goes through escapeJson so a quote or
        // backslash in it cannot end the string early; a null value is concatenated as the text
        // null inside the quotes.
        String data = "{\n" +
                "    \"license\": \"" + escapeJson(licenseKey) + "\",\n" +
                "    \"product\": \"" + escapeJson(product) + "\",\n" +
                "    \"version\": \"" + escapeJson(version) + "\"\n" +
                "}";
        byte[] out = data.getBytes(StandardCharsets.UTF_8);

        OutputStream stream = http.getOutputStream();
        stream.write(out);

        BufferedReader reader = new BufferedReader(new InputStreamReader(http.getInputStream()));
        String currentLine = reader.readLine();
        // The key counts as valid only when the first line contains all three markers, status_msg,
        // status_id and status_overview, as plain substrings; no JSON is parsed.
        if (currentLine.contains("status_msg") && currentLine.contains("status_id")) {
            if (currentLine.contains("status_overview")) {
                http.disconnect();
                return true;
            }
        }
        // Any other first line gives false.
        return false;
    }

    // Escapes backslashes and quotes so values cannot break out of the JSON string literal
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, because the reverse order would
        // double the backslash added for each quote; for example a"b becomes a\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static String getLicense(FileConfiguration config) {
        // Reads the key at path config.licenseKey; a missing entry yields null, which is then sent
        // as the text null.
        return config.getString("config.licenseKey");
    }

    public static void checkLicense(FileConfiguration config, String name, String version, String pluginName, JavaPlugin plugin) throws IOException {
        String license = getLicense(config);
        boolean valid = isLicenseValid(license, name, version);
        Bukkit.getConsoleSender().sendMessage(pluginName + ChatColor.WHITE + "We're checking your license." );
        Bukkit.getConsoleSender().sendMessage(pluginName + ChatColor.WHITE + "The license " + license + " is: " + (valid ? ChatColor.GREEN + "Valid" : ChatColor.RED + "Invalid"));
        // The plugin is disabled through the plugin manager, but the startup message below is
        // still printed afterwards.
        if (!valid) {
            Bukkit.getConsoleSender().sendMessage(pluginName + ChatColor.WHITE + "Disabling plugin..." );
            Bukkit.getPluginManager().disablePlugin(plugin);
        }
        Bukkit.getConsoleSender().sendMessage(pluginName + ChatColor.WHITE + "The plugin is starting... Version: " + ChatColor.RED + version );
    }
}
