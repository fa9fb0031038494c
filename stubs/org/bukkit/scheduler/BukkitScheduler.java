// Paper API stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final Map<Long, List<Runnable>> tasks = new HashMap<>();
    private long currentTick;

    /**
     * Returns nothing, unlike Bukkit's BukkitTask, so a task can't be cancelled.
     */
    public void runTaskLater(Plugin thePlugin, Runnable theTask, long delay) {
        tasks.computeIfAbsent(currentTick + Math.max(delay, 1), theTick -> new ArrayList<>()).add(theTask);
    }

    // Each tick runs its tasks in the order given.
    public void passTicks(long ticks) {
        for (long i = 0; i < ticks; i++) {
            tasks.getOrDefault(++currentTick, List.of()).forEach(Runnable::run);
        }
    }

}
