/*
 * Holds a page of friend entries plus a subordinate count. It exposes the entries through
 * IFeedBean, so feed code can read them without knowing this type.
 */
package com.raltatro.tielement.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.raltatro.tielement.bean.feed.MyFriendFeedBean;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.bean.IFeedBean;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyFriendDetailsBean implements IFeedBean {

    private List<MyFriendFeedBean> friends;
    private int subordinateNum;//我的下级总数

    public List<MyFriendFeedBean> getFriends() {
        return friends;
    }

    /**
     * Returns the same list object as getFriends, or null when no friends were set. The wildcard
     * return type compiles because each MyFriendFeedBean is a BaseFeedBean.
     */
    @Override
    public List<? extends BaseFeedBean> getList() {
        return getFriends();
    }

    public void setFriends(List<MyFriendFeedBean> friends) {
        this.friends = friends;
    }

    public int getSubordinateNum() {
        return subordinateNum;
    }

    public void setSubordinateNum(int subordinateNum) {
        this.subordinateNum = subordinateNum;
    }
}
