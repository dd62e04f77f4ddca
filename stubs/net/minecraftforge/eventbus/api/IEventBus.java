// Stands in for Forge 40: an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    // a Class: its public static @SubscribeEvent methods; an object: its public instance ones
    void register(Object target);

    // true when the event was canceled
    boolean post(Event event);
}
