// Stands in for the vendor SDK's number utils: text to a number.
package com.tuya.smart.utils;

public final class NumberUtils {
    private NumberUtils() {}

    /** The number the text gives, else 0. */
    public static double toDouble(String value) {
        if (value == null) return 0d;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }
}
