// Paper API stand-in.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    /**
     * Each new Server overwrites this, unlike Bukkit, which refuses a second server.
     */
    static Server server;

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

}
