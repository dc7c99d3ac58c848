// Stands in for the mini-app container's plugin base: a mini-app page's context (its Android context and
// the listeners of the events its plugins send).
package com.tuya.android.universal.base;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TYUniContext {
    public interface EventListener {
        void onEvent(String eventName, Object data);
    }

    private Context context;
    final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public TYUniContext(Context context) { this.context = context; }

    /** Null once the page is gone. */
    public Context getContext() { return context; }

    public void addEventListener(EventListener listener) { listeners.add(listener); }

    public void removeEventListener(EventListener listener) { listeners.remove(listener); }

    public void destroy() {
        context = null;
        listeners.clear();
    }
}
