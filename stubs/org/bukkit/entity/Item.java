// Paper API stand-in.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;

import org.bukkit.inventory.ItemStack;

public class Item {

    public Component customName;
    public boolean customNameVisible;
    public boolean glowing;
    private final ItemStack itemStack;

    public Item(ItemStack theItemStack) {
        itemStack = theItemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public String getName() {
        // Gives the stack's type, not the entity name Bukkit returns.
        return itemStack.type;
    }

    public void customName(Component theName) {
        customName = theName;
    }

    public void setCustomNameVisible(boolean visible) {
        customNameVisible = visible;
    }

    public void setGlowing(boolean glowing) {
        this.glowing = glowing;
    }

}
