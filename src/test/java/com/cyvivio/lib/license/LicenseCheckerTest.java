package com.cyvivio.lib.license;

import static org.junit.Assert.assertFalse;

import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;
import stubs.LicenseServer;

public class LicenseCheckerTest {

    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        server = LicenseServer.start(0);
        System.setProperty("license.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/client");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Product name, version and prefix are fixed, so only the configuration differs between tests.
     */
    private static JavaPlugin checkLicense(FileConfiguration config) throws IOException {
        JavaPlugin plugin = new JavaPlugin();
        LicenseChecker.checkLicense(config, "Product", "1.0", "[Test] ", plugin);
        return plugin;
    }

    private static FileConfiguration configWithKey() {
        FileConfiguration config = new FileConfiguration();
        config.set("config.licenseKey", "KEY-1234");
        return config;
    }

    @Test
    public void refusedLicenseDisablesPlugin() throws IOException {
        assertFalse(checkLicense(configWithKey()).isEnabled());
    }

    @Test
    public void missingKeyIsRefused() throws IOException {
        // With no licenseKey set, getString returns null, and the check is expected to refuse that
        // quietly rather than throw.
        assertFalse(checkLicense(new FileConfiguration()).isEnabled());
    }

    @Test(expected = IOException.class)
    public void unreachableServerThrows() throws IOException {
        // A connection to the closed port is refused, and ConnectException is a subclass of
        // IOException, so it satisfies the expected exception.
        server.stop(0);
        checkLicense(configWithKey());
    }
}
