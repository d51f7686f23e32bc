// Stand-in for Forge's event bus: post calls the listeners of the event's type.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private final Map<Consumer<Object>, Class<?>> listeners = new LinkedHashMap<>();

    public void register(Object target) {
        for (var m : target.getClass().getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class)) continue;
            listeners.put(e -> {
                try { m.invoke(target, e); } catch (ReflectiveOperationException x) { throw new RuntimeException(x); }
            }, m.getParameterTypes()[0]);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        listeners.put((Consumer<Object>) listener, TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()));
    }

    /**
     * Calls listeners in registration order only, with no priorities; Forge's post also returns
     * whether the event was cancelled.
     */
    public void post(Object event) {
        listeners.forEach((listener, type) -> { if (type.isInstance(event)) listener.accept(event); });
    }
}
