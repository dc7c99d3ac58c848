// Stands in for the vendor smart-home SDK: what to add or change of a home member.
package com.tuya.smart.home.sdk.bean;

public class MemberWrapperBean {
    private final long homeId, memberId;
    private final String account, nickName, countryCode;
    private final Integer role;
    private final boolean autoAccept;

    private MemberWrapperBean(Builder b) {
        homeId = b.homeId;
        memberId = b.memberId;
        account = b.account;
        nickName = b.nickName;
        countryCode = b.countryCode;
        role = b.role;
        autoAccept = b.autoAccept;
    }

    public long getHomeId() { return homeId; }

    public long getMemberId() { return memberId; }

    public String getAccount() { return account; }

    public String getNickName() { return nickName; }

    public String getCountryCode() { return countryCode; }

    /** Null when not set. */
    public Integer getRole() { return role; }

    public boolean isAutoAccept() { return autoAccept; }

    public static class Builder {
        private long homeId, memberId;
        private String account, nickName, countryCode;
        private Integer role;
        private boolean autoAccept;

        public Builder setHomeId(long homeId) { this.homeId = homeId; return this; }

        public Builder setMemberId(long memberId) { this.memberId = memberId; return this; }

        public Builder setAccount(String account) { this.account = account; return this; }

        public Builder setNickName(String nickName) { this.nickName = nickName; return this; }

        public Builder setCountryCode(String countryCode) { this.countryCode = countryCode; return this; }

        public Builder setRole(int role) { this.role = role; return this; }

        public Builder setAutoAccept(boolean autoAccept) { this.autoAccept = autoAccept; return this; }

        public MemberWrapperBean build() { return new MemberWrapperBean(this); }
    }
}
