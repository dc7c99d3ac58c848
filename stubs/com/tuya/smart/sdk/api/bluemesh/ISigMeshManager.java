// Stands in for the vendor smart-home SDK: the SIG mesh manager (no member is called).
package com.tuya.smart.sdk.api.bluemesh;

public interface ISigMeshManager {
}
