// Stands in for the vendor smart-home SDK's listener of one MQTT protocol's messages (the message
// bean of that protocol).
package com.tuya.smart.interior.device;

public interface IDeviceMqttProtocolListener<T> {
    void onResult(T message);
}
