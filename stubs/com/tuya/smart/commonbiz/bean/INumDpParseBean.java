// Stands in for the vendor SDK's common beans: a numeric data point as a quick control parses it.
package com.tuya.smart.commonbiz.bean;

public interface INumDpParseBean extends IDpDisplayBean {
    String getName();

    Object getCurDpValue();

    /** The unit of the dp's value (e.g. the schema's "℃"). */
    String getUnit();

    /** Decimal places of the raw value (raw / 10^scale). */
    int getScale();

    /** The value as shown, and the text shown in its place when not empty. */
    String getStatus();

    String getDisplayStatus();

    /** The range and step of the raw value. */
    int getMin();

    int getMax();

    int getStep();
}
