// Stands in for the vendor smart-home SDK: a member of a home.
package com.tuya.smart.home.sdk.bean;

public class MemberBean {
    private final long memberId;
    private final String nickName, account, headPic;
    private final int role;

    public MemberBean(long memberId, String nickName, String account, String headPic, int role) {
        this.memberId = memberId;
        this.nickName = nickName;
        this.account = account;
        this.headPic = headPic;
        this.role = role;
    }

    public long getMemberId() { return memberId; }

    public String getNickName() { return nickName; }

    public String getAccount() { return account; }

    public String getHeadPic() { return headPic; }

    /** 2 owner, 1 admin, 0 member. */
    public int getRole() { return role; }
}
