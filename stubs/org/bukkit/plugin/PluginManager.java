// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * The plugin argument is ignored here. Bukkit records it and refuses a plugin that is not
     * enabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    // Calls the @EventHandler methods that take the event, lowest priority first.
    public void callEvent(Event event) {
        for (EventPriority priority : EventPriority.values())
            for (Listener listener : listeners)
                for (Method method : listener.getClass().getMethods()) {
                    EventHandler handler = method.getAnnotation(EventHandler.class);
                    // Only public methods are found here, whereas Bukkit also registers a
                    // listener's non-public declared handler methods.
                    if (handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event))
                        try {
                            // A handler's exception ends the dispatch and is rethrown wrapped.
                            // Bukkit instead logs it and goes on to the remaining handlers.
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                }
    }
}
