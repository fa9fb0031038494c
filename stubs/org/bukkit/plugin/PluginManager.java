// Paper API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener theListener, Plugin thePlugin) {
        listeners.add(theListener);
    }

    public void callEvent(Object theEvent) throws ReflectiveOperationException {
        for (Listener theListener : listeners) {
            for (Method theMethod : theListener.getClass().getMethods()) {
                // Exceptions from a handler propagate here; Bukkit logs them and goes on.
                if (theMethod.isAnnotationPresent(EventHandler.class) && theMethod.getParameterTypes()[0].isInstance(theEvent)) {
                    theMethod.invoke(theListener, theEvent);
                }
            }
        }
    }

}
