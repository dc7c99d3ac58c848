// Stands in for the vendor home bundle's data manager base: what it tells of a device or group it maps, and the
// bridge told before, during and after a mapping pass.
package com.tuya.smart.homepage.model.manager;

public abstract class AbsHomeDataManager<T> {
    /** A Bluetooth device reached from the phone (not through a gateway) that is offline now. */
    public abstract boolean isClientBLEAndOffline(T bean);

    public abstract String getClientId(T bean);

    public abstract boolean isMeshDevice(T bean);

    public interface IOperationBridge<T> {
        void operationOnBeforeDataMap();

        void operationOnDataMapping(AbsHomeDataManager<T> manager, T bean);

        void operationOnDataMapped();

        boolean isBLEOpen();

        boolean isBLEPermissionAllowed();
    }
}
