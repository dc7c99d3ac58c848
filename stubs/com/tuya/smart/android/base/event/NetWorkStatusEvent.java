// Stands in for the vendor smart-home SDK: a subscriber of its network events (on its event bus).
package com.tuya.smart.android.base.event;

public interface NetWorkStatusEvent {
    void onEvent(NetWorkStatusEventModel eventModel);
}
