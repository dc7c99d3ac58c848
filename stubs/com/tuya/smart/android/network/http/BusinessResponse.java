// Stands in for the vendor smart-home SDK's network layer: the outcome of a cloud API call.
package com.tuya.smart.android.network.http;

public class BusinessResponse {
    private final boolean success;
    public final String errorCode, errorMsg;

    public BusinessResponse(boolean success, String errorCode, String errorMsg) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() { return success; }

    public String getErrorCode() { return errorCode; }

    public String getErrorMsg() { return errorMsg; }
}
