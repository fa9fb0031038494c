/*
 * Labels each newly spawned ground item with its name and stack size by passing both to
 * Utils.nameItem.
 */
package top.jalrivex.dropsdisplay.handlers;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;

import top.jalrivex.dropsdisplay.utils.Utils;

public class GroundItems implements Listener {

    @EventHandler
    public void nameGroundItems(ItemSpawnEvent event) {
        Item theItem = event.getEntity();
        int amount = theItem.getItemStack().getAmount();
        String itemName = theItem.getName();

        if (theItem.getItemStack().hasItemMeta()) {
            if (theItem.getItemStack().getItemMeta().hasCustomName()) {
                Component customName = theItem.getItemStack().getItemMeta().customName();
                if (customName != null) {
                    // A custom name replaces that default as plain text, so its own colours and
                    // formatting are dropped and dropColor applies instead.
                    itemName = PlainTextComponentSerializer.plainText().serialize(customName);
                }
            }
        }

        Utils.nameItem(theItem, itemName, amount);
    }

}
