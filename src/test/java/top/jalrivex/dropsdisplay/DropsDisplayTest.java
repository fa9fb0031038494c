/*
 * Runs the plugin against the stub server: enable() loads it once into a new temporary plugins
 * folder, and each test drops items through SERVER, passes ticks and checks the labels set on the
 * drops. SERVER, the plugin and config.yml are shared by all tests, and earlier drops stay in
 * SERVER.drops, where a later drop of the same type would merge into them, so each test uses its
 * own item types.
 */
package top.jalrivex.dropsdisplay;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Server;
import org.bukkit.entity.Item;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import top.jalrivex.dropsdisplay.utils.Utils;

// Enabled once per JVM, with no config.yml yet.
class DropsDisplayTest {

    static final Server SERVER = new Server();
    static Path theConfig;

    @BeforeAll
    static void enable() throws Exception {
        // createTempDirectory fails unless target already exists; a new folder per run means
        // enable starts without config.yml.
        Path thePlugins = Files.createTempDirectory(Path.of("target"), "plugins");
        JavaPlugin.enable(SERVER, thePlugins.toFile());
        theConfig = thePlugins.resolve("DropsDisplay/config.yml");
    }

    static String label(Item theDrop) {
        // Serializing turns the label's colors into tags such as <white>, so tests compare plain
        // strings.
        return MiniMessage.miniMessage().serialize(theDrop.customName);
    }

    @Test
    void enableFillsInConfig() throws Exception {
        List<String> theLines = Files.readAllLines(theConfig);
        assertTrue(theLines.get(0).startsWith("# Valid colors: BLACK,"));
        assertEquals(List.of("dropColor: WHITE", "separatorColor: GOLD", "amountColor: WHITE", "separatorCharacter: ·",
                "makeItemsGlow: false", "displayAfter: 50"), theLines.subList(1, 7));
    }

    @Test
    void spawnLabelAppearsAfterDisplayAfterTicks() throws Exception {
        Item theDrop = SERVER.drop("Stone", 64, null);
        Item theGem = SERVER.drop("Diamond", 1, "Gem");
        SERVER.scheduler.passTicks(49);
        assertNull(theDrop.customName);
        // Nothing at tick 49 and a label at tick 50, so the label waits exactly displayAfter
        // ticks.
        SERVER.scheduler.passTicks(1);
        assertEquals("<white>Stone<gold> · </gold><white>64", label(theDrop));
        assertEquals("<white>Gem<gold> · </gold><white>1", label(theGem));
        assertTrue(theDrop.customNameVisible);
        assertFalse(theDrop.glowing);
    }

    @Test
    void mergeLabelShowsBothAmountsOnTarget() throws Exception {
        Item theTarget = SERVER.drop("Cobblestone", 40, null);
        Item theDirt = SERVER.drop("Dirt", 5, null);
        // Cobblestone 40 takes 24 of these 30 to reach 64; the other 6 stay on the ground as
        // theRest.
        Item theRest = SERVER.drop("Cobblestone", 30, null);
        // All 3 fit into theDirt's 5, so no new drop is kept and theDirt ends at 8 under this
        // stack's name.
        SERVER.drop("Dirt", 3, "Mud");
        SERVER.scheduler.passTicks(50);
        assertEquals("<white>Cobblestone<gold> · </gold><white>64", label(theTarget));
        assertEquals("<white>Cobblestone<gold> · </gold><white>6", label(theRest));
        assertEquals("<white>Mud<gold> · </gold><white>8", label(theDirt));
    }

    @Test
    void restartKeepsSetKeysAndLabelsUseThem() throws Exception {
        String theFirst = Files.readString(theConfig);
        // The pipe is quoted because a bare | starts a YAML block scalar; lower-case red is
        // expected to leave the amount white.
        String theSet = "dropColor: RED\namountColor: red\nseparatorCharacter: '|'\nmakeItemsGlow: true\ndisplayAfter: 100\n";
        Files.writeString(theConfig, theSet);
        // As at a restart, config.yml is read anew, then filled in.
        JavaPlugin.getPlugin(DropsDisplay.class).reloadConfig();
        Utils.generateConfigs();
        // Only the missing key is appended; the keys set above stay as written.
        assertEquals(theSet + "separatorColor: GOLD\n", Files.readString(theConfig));
        Item theDrop = SERVER.drop("Sand", 2, null);
        SERVER.scheduler.passTicks(99);
        assertNull(theDrop.customName);
        SERVER.scheduler.passTicks(1);
        assertEquals("<red>Sand<gold> | </gold><white>2", label(theDrop));
        assertTrue(theDrop.glowing);
        Files.writeString(theConfig, theFirst);
        JavaPlugin.getPlugin(DropsDisplay.class).reloadConfig();
    }

}
