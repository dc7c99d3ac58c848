// Stands in for the vendor message-push bundle's utils: a session's data as the hex the watch takes (each
// field a big-endian unsigned value: the real-time data is time in s (4 bytes), mileage in m (4) and speed in
// cm/s (2); the record adds the start time in s (4) and the heart rate (1)).
package com.tuya.smart.messagepush.utils;

import com.tuya.smart.messagepush.api.bean.SportLocationEvent;
import com.tuya.smart.messagepush.sport.SportDpsParse;

public final class SportUtils {
    private SportUtils() {}

    public static String getExerciseRealtimeData(SportLocationEvent event) {
        return hex(event.locationTime / 1000, 4) + hex((long) event.mileage, 4) + hex((long) (event.rate * 100), 2);
    }

    public static String getExerciseRecordData(SportLocationEvent event) {
        return hex(event.startTime / 1000, 4) + getExerciseRealtimeData(event) + hex(SportDpsParse.getHeartRate(), 1);
    }

    private static String hex(long value, int bytes) {
        long max = (1L << (8 * bytes)) - 1;
        StringBuilder s = new StringBuilder(Long.toHexString(Math.max(0, Math.min(value, max))));
        while (s.length() < bytes * 2) s.insert(0, '0');
        return s.toString();
    }
}
