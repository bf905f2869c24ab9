/*
 * Wraps a page of TiDetailsItemBean entries together with an address and a total, and gives the
 * page to generic feed code through IFeedBean.
 */
package com.raltatro.tielement.bean;

import com.qualerix.baselibrary.feed.bean.IFeedBean;

import java.util.List;

/**
 * @Describe: 提币
 */

public class TiDetailsBean implements IFeedBean {
    private String address;//	提现地址
    /**
     * This is a double, unlike the String total in PowerDetailsBean, so the value is read as a
     * number rather than kept as text.
     */
    private double totalAmount;//	总产币量
    private List<TiDetailsItemBean> page;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<TiDetailsItemBean> getPage() {
        return page;
    }

    public void setPage(List<TiDetailsItemBean> page) {
        this.page = page;
    }

    /**
     * Returns the page list itself, or null until setPage runs.
     */
    @Override
    public List<TiDetailsItemBean> getList() {
        return getPage();
    }
}
