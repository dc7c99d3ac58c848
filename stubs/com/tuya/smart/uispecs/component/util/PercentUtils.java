// Stands in for the vendor UI kit's percentage helper: a value in min..max as a percentage (0..100, or 1..100) and
// back, and a raw value with its decimal places.
package com.tuya.smart.uispecs.component.util;

public final class PercentUtils {
    private PercentUtils() {}

    public static int valueToPercent(int value, int min, int max) {
        if (max <= min) return 0;
        return Math.round((value - min) * 100f / (max - min));
    }

    public static int valueToPercentFromOne(int value, int min, int max) {
        if (max <= min) return 1;
        return 1 + Math.round((value - min) * 99f / (max - min));
    }

    public static int percentToValue(int percent, int min, int max) {
        return min + Math.round(percent * (max - min) / 100f);
    }

    public static int percentToValueFromOne(int percent, int min, int max) {
        return min + Math.round((percent - 1) * (max - min) / 99f);
    }

    /** The raw value over 10^scale. */
    public static double subZeroAndDot(int value, int scale) {
        return value / Math.pow(10, scale);
    }
}
