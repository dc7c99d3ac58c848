// Stands in for the vendor UI kit's temperature helper: a raw value (over 10^scale) in one unit shown in the other
// (Celsius and Fahrenheit), with scale decimal places.
package com.tuya.smart.uispecs.component.util;

import java.util.Locale;

public final class TempUnitTransferUtils {
    private TempUnitTransferUtils() {}

    public static String showOriginToTransfer(String originUnit, String targetUnit, String value, int scale) {
        double v;
        try {
            v = Double.parseDouble(value) / Math.pow(10, scale);
        } catch (NumberFormatException e) {
            return value;
        }
        boolean fromC = originUnit != null && originUnit.toUpperCase(Locale.ROOT).contains("C");
        boolean fromF = originUnit != null && originUnit.toUpperCase(Locale.ROOT).contains("F");
        boolean toC = targetUnit != null && targetUnit.toUpperCase(Locale.ROOT).contains("C");
        boolean toF = targetUnit != null && targetUnit.toUpperCase(Locale.ROOT).contains("F");
        if (fromC && toF) v = v * 9 / 5 + 32;
        else if (fromF && toC) v = (v - 32) * 5 / 9;
        return String.format(Locale.getDefault(), "%." + Math.max(scale, 0) + "f", v);
    }
}
