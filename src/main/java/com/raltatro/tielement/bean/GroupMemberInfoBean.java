package com.raltatro.tielement.bean;

/**
 * Group member profile, keyed by user id in the member map.
 */
public class GroupMemberInfoBean {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
