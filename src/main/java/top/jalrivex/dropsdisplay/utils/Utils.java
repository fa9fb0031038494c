/*
 * Shared helpers for the listeners: builds the coloured "name separator amount" label from
 * config.yml and applies it later on the scheduler, and writes default keys into config.yml at
 * startup. Settings are reread from the plugin config on each label, so getString and getBoolean
 * fall back to the same defaults that generateConfigs writes.
 */
package top.jalrivex.dropsdisplay.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Logger;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Item;
import org.bukkit.plugin.Plugin;

import top.jalrivex.dropsdisplay.DropsDisplay;

public class Utils {

    /**
     * Resolved when the class first loads, which happens inside onEnable, so the plugin instance
     * is registered by then.
     */
    public static final Plugin PLUGIN = DropsDisplay.getPlugin(DropsDisplay.class);
    public static final Logger LOGGER = PLUGIN.getLogger();

    public static String getSeparator() {
        return PLUGIN.getConfig().getString("separatorCharacter", "·");
    }

    /**
     * Reads the four settings on each call; the label's text and the glow flag are fixed now, even
     * though they are applied later.
     */
    public static void nameItem(final Item theItem, final String theName, final Integer amount) {

        NamedTextColor dropColor = getColor(PLUGIN.getConfig().getString("dropColor", "WHITE"));
        NamedTextColor separatorColor = getColor(PLUGIN.getConfig().getString("separatorColor", "GOLD"));
        NamedTextColor amountColor = getColor(PLUGIN.getConfig().getString("amountColor", "WHITE"));
        boolean makeItemsGlow = PLUGIN.getConfig().getBoolean("makeItemsGlow", false);

        TextComponent textComponent = Component.text(theName, dropColor)
                .append(Component.text(" " + getSeparator() + " ", separatorColor))
                .append(Component.text(amount.toString(), amountColor));

        // The delay is in server ticks, 50 by default; the null check guards a null Item passed in
        // by a caller.
        Bukkit.getScheduler().runTaskLater(PLUGIN, () -> {
            if (theItem != null) {
                theItem.customName(textComponent);
                theItem.setCustomNameVisible(true);
                theItem.setGlowing(makeItemsGlow);
            }
        }, PLUGIN.getConfig().getInt("displayAfter", 50));
    }

    /**
     * saveDefaultConfig writes the bundled config.yml only when none exists; then each key the
     * loaded config lacks is appended with its default value.
     */
    public static void generateConfigs() {
        PLUGIN.saveDefaultConfig();

        // FileWriter appends, so config.yml keeps its lines and gains only the missing keys.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(new File(PLUGIN.getDataFolder(), "config.yml"), true))) {

            // get returns null when the key is absent, so keys already present, even with bad
            // values, stay as they are.
            if (PLUGIN.getConfig().get("dropColor") == null) {
                writer.write("dropColor: WHITE\n");
            }

            if (PLUGIN.getConfig().get("separatorColor") == null) {
                writer.write("separatorColor: GOLD\n");
            }

            if (PLUGIN.getConfig().get("amountColor") == null) {
                writer.write("amountColor: WHITE\n");
            }

            if (PLUGIN.getConfig().get("separatorCharacter") == null) {
                writer.write("separatorCharacter: ·\n");
            }

            if (PLUGIN.getConfig().get("makeItemsGlow") == null) {
                writer.write("makeItemsGlow: false\n");
            }

            if (PLUGIN.getConfig().get("displayAfter") == null) {
                writer.write("displayAfter: 50\n");
            }
        } catch (IOException e) {
            // On a write failure the plugin keeps running and labels use the getString and
            // getBoolean fallbacks.
            LOGGER.warning("Failed to generate config.yml");
            LOGGER.warning(e.getMessage());
        }
    }

    /**
     * Matches exact upper-case names; anything else, such as "red", "WHITE" or a typo, gives
     * WHITE.
     */
    private static NamedTextColor getColor(String color) {
        return switch (color) {
            case "BLACK" -> NamedTextColor.BLACK;
            case "DARK_BLUE" -> NamedTextColor.DARK_BLUE;
            case "DARK_GREEN" -> NamedTextColor.DARK_GREEN;
            case "DARK_AQUA" -> NamedTextColor.DARK_AQUA;
            case "DARK_RED" -> NamedTextColor.DARK_RED;
            case "DARK_PURPLE" -> NamedTextColor.DARK_PURPLE;
            case "GOLD" -> NamedTextColor.GOLD;
            case "GRAY" -> NamedTextColor.GRAY;
            case "DARK_GRAY" -> NamedTextColor.DARK_GRAY;
            case "BLUE" -> NamedTextColor.BLUE;
            case "GREEN" -> NamedTextColor.GREEN;
            case "AQUA" -> NamedTextColor.AQUA;
            case "RED" -> NamedTextColor.RED;
            case "LIGHT_PURPLE" -> NamedTextColor.LIGHT_PURPLE;
            case "YELLOW" -> NamedTextColor.YELLOW;
            default -> NamedTextColor.WHITE;
        };
    }

}
