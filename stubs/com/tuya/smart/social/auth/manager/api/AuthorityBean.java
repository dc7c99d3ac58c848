// Stands in for the vendor smart-home SDK: a voice platform bound to the user's account.
package com.tuya.smart.social.auth.manager.api;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorityBean implements Parcelable {
    private final String clientType, platformName;
    private int status;

    public AuthorityBean(String clientType, String platformName, int status) {
        this.clientType = clientType;
        this.platformName = platformName;
        this.status = status;
    }

    public String getClientType() { return clientType; }

    public String getPlatformName() { return platformName; }

    /** 1 while authorized. */
    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientType);
        dest.writeString(platformName);
        dest.writeInt(status);
    }

    public static final Creator<AuthorityBean> CREATOR = new Creator<AuthorityBean>() {
        @Override
        public AuthorityBean createFromParcel(Parcel in) {
            return new AuthorityBean(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public AuthorityBean[] newArray(int size) { return new AuthorityBean[size]; }
    };
}
