// Paper API stand-in.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

    File getDataFolder();

    FileConfiguration getConfig();

    Logger getLogger();

    void saveDefaultConfig();

}
