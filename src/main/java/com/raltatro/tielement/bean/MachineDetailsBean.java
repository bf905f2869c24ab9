/*
 * List page of machine items with a base speed string and a count, passed to the feed framework
 * through IFeedBean.
 */
package com.raltatro.tielement.bean;

import com.qualerix.baselibrary.feed.bean.IFeedBean;

import java.util.List;

public class MachineDetailsBean implements IFeedBean {

    private String baseSpeed;
    private int count;
    private List<MachineListItemBean> data;

    public String getBaseSpeed() {
        return baseSpeed;
    }

    public int getCount() {
        return count;
    }

    public List<MachineListItemBean> getData() {
        return data;
    }

    /**
     * Delegates to getData, so both return the same list; count is stored separately and is not
     * derived from the list size.
     */
    @Override
    public List<MachineListItemBean> getList() {
        return getData();
    }

    public void setBaseSpeed(String baseSpeed) {
        this.baseSpeed = baseSpeed;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<MachineListItemBean> data) {
        this.data = data;
    }
}
