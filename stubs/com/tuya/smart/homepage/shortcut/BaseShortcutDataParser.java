// Stands in for the vendor home bundle: base of the parsers that turn a data point into a quick control (the
// device-list bundle's base, under the home bundle's package).
package com.tuya.smart.homepage.shortcut;

public abstract class BaseShortcutDataParser<T> extends com.tuya.smart.device.list.api.dp.parser.BaseShortcutDataParser<T> {
    public BaseShortcutDataParser(String uiId, T data) {
        super(uiId, data);
    }
}
