// Stands in for the vendor home bundle: base of the parsers that turn a data point into a quick control.
package com.tuya.smart.homepage.shortcut;

public abstract class BaseShortcutDataParser<T> {
    protected final String mUiId;
    protected final T mData;

    public BaseShortcutDataParser(String uiId, T data) {
        mUiId = uiId;
        mData = data;
    }

    public abstract String getTitle();
}
