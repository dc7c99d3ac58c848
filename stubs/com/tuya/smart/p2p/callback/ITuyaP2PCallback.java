// Stands in for the vendor P2P SDK: a connection's result (its handle, or a negative error).
package com.tuya.smart.p2p.callback;

public interface ITuyaP2PCallback {
    void onResult(int handle);
}
