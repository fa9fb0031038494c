// Paper API stand-in.
package org.bukkit.inventory;

import net.kyori.adventure.text.Component;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    public final String type;
    public int amount;
    private final ItemMeta itemMeta;

    public ItemStack(String theType, int amount, ItemMeta theItemMeta) {
        type = theType;
        this.amount = amount;
        itemMeta = theItemMeta;
    }

    public int getAmount() {
        return amount;
    }

    public int getMaxStackSize() {
        // Always 64, whatever the type, where Bukkit's limit depends on the item.
        return 64;
    }

    public boolean hasItemMeta() {
        return itemMeta != null;
    }

    public ItemMeta getItemMeta() {
        return itemMeta;
    }

    public Component displayName() {
        return Component.text("[" + type + "]");
    }

}
