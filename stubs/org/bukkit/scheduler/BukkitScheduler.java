// Paper API stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long currentTick;

    public void runTaskLater(Plugin thePlugin, Runnable theTask, long delay) {
        tasks.add(Map.entry(currentTick + delay, theTask));
    }

    // Each tick runs the tasks due, in the order given.
    public void passTicks(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            List<Map.Entry<Long, Runnable>> theDue = tasks.stream().filter(theTask -> theTask.getKey() <= currentTick).toList();
            tasks.removeAll(theDue);
            theDue.forEach(theTask -> theTask.getValue().run());
        }
    }

}
