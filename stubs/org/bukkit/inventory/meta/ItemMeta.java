// Paper API stand-in.
package org.bukkit.inventory.meta;

import net.kyori.adventure.text.Component;

/**
 * Fixed at construction; Paper's ItemMeta also lets customName be set.
 */
public record ItemMeta(Component customName) {

    public boolean hasCustomName() {
        return customName != null;
    }

}
