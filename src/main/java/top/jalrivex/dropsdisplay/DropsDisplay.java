/*
 * Plugin entry point: on enable it fills in missing config keys first, then registers the spawn
 * and merge listeners that label dropped items.
 */
package top.jalrivex.dropsdisplay;

import org.bukkit.plugin.java.JavaPlugin;

import top.jalrivex.dropsdisplay.handlers.GroundItems;
import top.jalrivex.dropsdisplay.handlers.GroundItemsMerge;
import top.jalrivex.dropsdisplay.utils.Utils;

public final class DropsDisplay extends JavaPlugin {

    @Override
    public void onEnable() {
        // Runs before the listeners register, so Utils is loaded while the plugin instance already
        // exists and config.yml is complete before any item event.
        Utils.generateConfigs();
        getServer().getPluginManager().registerEvents(new GroundItems(), this);
        getServer().getPluginManager().registerEvents(new GroundItemsMerge(), this);
    }

}
