// Paper API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends HashMap<String, Object> {

    // A missing or empty file gives an empty config.
    public FileConfiguration(File theFile) {
        try (Reader theReader = Files.newBufferedReader(theFile.toPath())) {
            // Keys stay flat, so a dotted path finds no nested value, unlike Bukkit's sections.
            putAll(Objects.requireNonNullElse(new Yaml().<Map<String, Object>>load(theReader), Map.of()));
        } catch (IOException e) {
        }
    }

    public String getString(String key, String theDefault) {
        return Objects.toString(get(key), theDefault);
    }

    public boolean getBoolean(String key, boolean theDefault) {
        return get(key) instanceof Boolean theValue ? theValue : theDefault;
    }

    public int getInt(String key, int theDefault) {
        return get(key) instanceof Number theValue ? theValue.intValue() : theDefault;
    }

}
