/*
 * Wallet response holding a balance string and a page of wallet entries. The page is exposed both
 * as its own type and, through IFeedBean, as generic feed items.
 */
package com.raltatro.tielement.bean;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.bean.IFeedBean;

import java.util.List;

public class WalletBean implements IFeedBean {

    private String balance;
    private List<WalletFeedBean> page;

    public String getBalance() {
        return balance;
    }


    /**
     * Returns the same list as getPage, widened to BaseFeedBean for feed-handling code, or null if
     * no page was set.
     */
    @Override
    public List<? extends BaseFeedBean> getList() {
        return page;
    }

    public List<WalletFeedBean> getPage() {
        return page;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPage(List<WalletFeedBean> page) {
        this.page = page;
    }
}
