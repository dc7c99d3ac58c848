// Stands in for the vendor P2P SDK: P2P connections to devices.
package com.tuya.smart.p2p.api;

import com.tuya.smart.p2p.callback.ITuyaP2PCallback;

public interface ITuyaP2P {
    void init(String uid);

    void connect(String devId, int mode, int timeout, ITuyaP2PCallback callback);

    void disConnect(int handle);

    void deInit();
}
