// Paper API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private static JavaPlugin plugin;
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    // The server's part: loads plugin.yml's main class and enables it.
    public static void enable(Server theServer, File thePluginsFolder) throws ReflectiveOperationException {
        Map<String, String> theDescription = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(theDescription.get("main")).getConstructor().newInstance();
        plugin.server = theServer;
        plugin.dataFolder = new File(thePluginsFolder, theDescription.get("name"));
        plugin.onEnable();
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> theClass) {
        // Casts the one last enabled plugin; Bukkit finds the plugin by the class's loader.
        return theClass.cast(plugin);
    }

    public Server getServer() {
        return server;
    }

    public void onEnable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return Logger.getLogger(dataFolder.getName());
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        // Unlike Bukkit, no defaults from the jar's config.yml are attached, so a missing key
        // yields only the caller's default.
        config = new FileConfiguration(new File(dataFolder, "config.yml"));
    }

    public void saveDefaultConfig() {
        File theFile = new File(dataFolder, "config.yml");
        if (!theFile.exists()) {
            try (InputStream theDefault = getClass().getResourceAsStream("/config.yml")) {
                dataFolder.mkdirs();
                Files.copy(theDefault, theFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

}
