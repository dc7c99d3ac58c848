// Stands in for the vendor gallery bundle's API: a photo to preview.
package com.tuya.smart.gallerypick.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoInfo implements Parcelable {
    private String originalUrl;

    public PhotoInfo(String originalUrl) { this.originalUrl = originalUrl; }

    public String getOriginalUrl() { return originalUrl; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(originalUrl); }

    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel in) { return new PhotoInfo(in.readString()); }

        @Override
        public PhotoInfo[] newArray(int size) { return new PhotoInfo[size]; }
    };
}
