/*
 * Wraps a page of power detail items together with a total amount, and hands the page to generic
 * feed code through IFeedBean.
 */
package com.raltatro.tielement.bean;

import com.qualerix.baselibrary.feed.bean.IFeedBean;

import java.util.List;

public class PowerDetailsBean implements IFeedBean {

    private List<PowerDetailsItemBean> page;
    private String totalAmount;
    public List<PowerDetailsItemBean> getPage() {
        return page;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Returns the page list itself, or null until setPage runs.
     */
    @Override
    public List<PowerDetailsItemBean> getList() {
        return getPage();
    }

    public void setPage(List<PowerDetailsItemBean> page) {
        this.page = page;
    }
}
