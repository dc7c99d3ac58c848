// Stands in for the vendor SDK's event bus: a subscriber of the network's state changes.
package com.tuya.smart.android.base.event;

public interface NetWorkStatusEvent {
    void onEvent(NetWorkStatusEventModel event);
}
