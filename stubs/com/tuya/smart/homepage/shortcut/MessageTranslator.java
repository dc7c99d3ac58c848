// Stands in for the vendor home bundle's quick-control contract: the text a seek bar shows for a position.
package com.tuya.smart.homepage.shortcut;

public interface MessageTranslator {
    String translate(int value);
}
