// Paper API stand-in.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.entity.Item;
import org.bukkit.event.entity.ItemMergeEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    public final BukkitScheduler scheduler = new BukkitScheduler();
    public final List<Item> drops = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();

    public Server() {
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server theServer = new Server();
        JavaPlugin.enable(theServer, new File("plugins"));
        for (int i = 1; i < args.length; i++) {
            String[] theParts = args[i].split(":");
            theServer.drop(theParts[0], Integer.parseInt(theParts[1]), theParts.length > 2 ? theParts[2] : null);
        }
        theServer.scheduler.passTicks(Long.parseLong(args[0]));
        for (Item theDrop : theServer.drops) {
            System.out.println(theDrop.getName() + ": " + (theDrop.customName == null ? "no label yet"
                    : MiniMessage.miniMessage().serialize(theDrop.customName) + " glowing " + theDrop.glowing));
        }
    }

    // A drop fills up the stacks of its type on the ground.
    public Item drop(String theType, int amount, String theCustomName) throws ReflectiveOperationException {
        Item theDrop = new Item(new ItemStack(theType, amount, theCustomName == null ? null : new ItemMeta(Component.text(theCustomName))));
        ItemStack theRest = theDrop.getItemStack();
        // Merging happens at once inside drop, where the game merges nearby items over later
        // ticks.
        pluginManager.callEvent(new ItemSpawnEvent(theDrop));
        for (Item theTarget : drops) {
            ItemStack theStack = theTarget.getItemStack();
            int theMoved = Math.min(theRest.amount, theStack.getMaxStackSize() - theStack.amount);
            // Only the type name is compared, so stacks with different custom names merge; the
            // game also requires matching item data.
            if (theTarget.getName().equals(theType) && theMoved > 0) {
                pluginManager.callEvent(new ItemMergeEvent(theDrop, theTarget));
                theStack.amount += theMoved;
                theRest.amount -= theMoved;
                if (theRest.amount == 0) {
                    return theTarget;
                }
            }
        }
        drops.add(theDrop);
        return theDrop;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

}
