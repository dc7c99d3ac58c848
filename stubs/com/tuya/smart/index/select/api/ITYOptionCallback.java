// Stands in for the vendor index-select kit's picker callback: an option picked, a locate request,
// or the picker cancelled.
package com.tuya.smart.index.select.api;

public interface ITYOptionCallback {
    void onPickCallback(int position, ITYOptionEntity data);

    void onLocateCallback();

    void onCancel();
}
