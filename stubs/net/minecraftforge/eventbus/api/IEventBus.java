// Stand-in for Forge's IEventBus: listeners by event type, and the posting of events to them.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    // Adds the static @SubscribeEvent methods of a class, each listening to its parameter's type
    void register(Object target);

    <T> void addListener(Class<T> eventType, Consumer<T> listener);

    void post(Object event);
}
