/*
 * Relabels ground items when two stacks merge, so the surviving stack shows the combined count.
 * The name is taken from the source stack, from its custom name if set or else its display name
 * with brackets stripped. The label is built and scheduled through Utils.nameItem like a spawn
 * label.
 */
package top.jalrivex.dropsdisplay.handlers;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemMergeEvent;

import top.jalrivex.dropsdisplay.utils.Utils;

public class GroundItemsMerge implements Listener {

    /**
     * ignoreCancelled skips merges that another listener has already cancelled.
     */
    @EventHandler(ignoreCancelled = true)
    public void nameGroundItemsMerge(ItemMergeEvent event) {
        Item theSource = event.getEntity();
        Item theTarget = event.getTarget();
        // The label counts both stacks together up to a full stack, so 40 + 30 shows 64. It goes on
        // the target; the source shows what is left.
        int theSum = theSource.getItemStack().getAmount() + theTarget.getItemStack().getAmount();
        int amount = Math.min(theSum, theTarget.getItemStack().getMaxStackSize());
        String itemName = getStrippedName(theSource);

        if (theSource.getItemStack().hasItemMeta()) {
            if (theSource.getItemStack().getItemMeta().hasCustomName()) {

                Component customName = theSource.getItemStack().getItemMeta().customName();
                if (customName != null) {
                    itemName = PlainTextComponentSerializer.plainText().serialize(customName);
                }

            }
        }

        Utils.nameItem(theTarget, itemName, amount);
        // Only when the sum overflows a full stack does the source get a label; for 40 + 30 the
        // source shows 70 - 64 = 6.
        if (theSum > amount) {
            Utils.nameItem(theSource, itemName, theSum - amount);
        }
    }

    /**
     * Serializes the stack's display name to plain text and removes every square bracket, so
     * [Stone] becomes Stone, including any brackets inside the name.
     */
    private String getStrippedName(Item theItem) {
        return PlainTextComponentSerializer.plainText().serialize(theItem.getItemStack().displayName()).replace("[", "").replace("]", "");
    }

}
