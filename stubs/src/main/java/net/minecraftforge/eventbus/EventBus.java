// Plain stand-in for Minecraft/Forge, which can't be had here.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

    // An object: its @SubscribeEvent instance methods; a Class: its static ones. Called for events of the parameter type.
    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics || m.getParameterCount() != 1) continue;
            Class<?> type = m.getParameterTypes()[0];
            m.setAccessible(true);
            listeners.add(e -> {
                if (!type.isInstance(e)) return;
                try { m.invoke(statics ? null : target, e); }
                catch (InvocationTargetException x) { throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x.getCause()); }
                catch (IllegalAccessException x) { throw new RuntimeException(x); }
            });
        }
    }

    public boolean post(Event event) {
        for (Consumer<Event> l : listeners) {
            // Unlike Forge, a canceled event reaches no later listener, even one that asks for
            // canceled events, and listeners run in registration order with no priorities.
            if (event.isCanceled()) break;
            l.accept(event);
        }
        return event.isCanceled();
    }
}
