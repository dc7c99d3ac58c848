// Stands in for the vendor smart-home SDK's entry object: its event bus (objects register, and a
// posted event reaches each registered object's one-argument onEvent method that takes it).
package com.tuya.smart.sdk;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class TuyaSdk {
    private TuyaSdk() {}

    private static final EventBus BUS = new EventBus();

    public static EventBus getEventBus() { return BUS; }

    public static final class EventBus {
        private final List<Object> subscribers = new ArrayList<>();

        public synchronized void register(Object subscriber) {
            if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
        }

        public synchronized void unregister(Object subscriber) { subscribers.remove(subscriber); }

        public void post(Object event) {
            List<Object> targets;
            synchronized (this) { targets = new ArrayList<>(subscribers); }
            for (Object target : targets) {
                for (Method m : target.getClass().getMethods()) {
                    if (!m.getName().equals("onEvent") || m.getParameterTypes().length != 1
                            || !m.getParameterTypes()[0].isInstance(event)) continue;
                    try {
                        m.invoke(target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                }
            }
        }
    }

    /** The app's accounts are outside the SDK maker's home region (as the scene bundle's ConfigUtil). */
    public static boolean isForeignAccount() { return true; }
}
