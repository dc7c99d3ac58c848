// Stands in for the vendor smart-home SDK: the logged-in user.
package com.tuya.smart.android.user.bean;

public class User {
    private final String uid;
    private final String headPic;

    public User(String uid, String headPic) {
        this.uid = uid;
        this.headPic = headPic;
    }

    public String getUid() {
        return uid;
    }

    /** Address of the avatar picture, or null. */
    public String getHeadPic() {
        return headPic;
    }
}
