// Stands in for Forge 40: the event bus, calling each listener whose parameter takes the event.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object target, Method method) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        // Orders by method name here; Forge orders listeners by priority.
        Arrays.stream(type.getMethods())
                .filter(method -> method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass && method.getParameterCount() == 1)
                .sorted(Comparator.comparing(Method::getName))
                .forEach(method -> listeners.add(new Listener(isClass ? null : target, method)));
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            // Stops at the first cancel here; Forge still calls listeners that receive canceled
            // events.
            if (event.isCanceled()) {
                break;
            }
            if (listener.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.method().invoke(listener.target(), event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException runtime ? runtime : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
