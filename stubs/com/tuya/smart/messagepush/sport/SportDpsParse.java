// Stands in for the vendor message-push bundle's sport part: the heart rate the watch last reported
// (a dp value; no watch reports here), put in the session's record and reset once the record is uploaded.
package com.tuya.smart.messagepush.sport;

public final class SportDpsParse {
    private SportDpsParse() {}

    private static int heartRate;

    public static synchronized int getHeartRate() { return heartRate; }

    public static synchronized void resetHartRate() { heartRate = 0; }
}
