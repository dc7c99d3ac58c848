// Stands in for the vendor UI kit's temperature helper: the app's temperature unit sign (StandInStore.sceneFahrenheit).
package com.tuyasmart.stencil.utils;

import com.tuya.smart.standin.StandInStore;

public final class TemperatureUtils {
    private TemperatureUtils() {}

    public static final String TEMPER_CELSIUS_SIGN = "\u2103";
    public static final String TEMPER_FAHRENHEIT_SIGN = "\u2109";

    public static String getTempUnitSign() {
        return StandInStore.get().sceneFahrenheit ? TEMPER_FAHRENHEIT_SIGN : TEMPER_CELSIUS_SIGN;
    }
}
