// Stands in for the vendor smart-home SDK: a gateway found on the local network.
package com.tuya.smart.android.hardware.bean;

public class HgwBean implements android.os.Parcelable {
    public String gwId;
    public String ip;

    public HgwBean() {}

    protected HgwBean(android.os.Parcel in) {
        gwId = in.readString();
        ip = in.readString();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(gwId);
        dest.writeString(ip);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<HgwBean> CREATOR = new Creator<HgwBean>() {
        @Override
        public HgwBean createFromParcel(android.os.Parcel in) { return new HgwBean(in); }

        @Override
        public HgwBean[] newArray(int size) { return new HgwBean[size]; }
    };
}
