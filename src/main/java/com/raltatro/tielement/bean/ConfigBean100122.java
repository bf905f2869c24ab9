/*
 * Groups a donation limit object with a list of rule entries; both stay null until set.
 */
package com.raltatro.tielement.bean;

import java.util.List;

public class ConfigBean100122 {

    private DonateLimitBean donateLimit;
    /**
     * Rule entries are IntroBean items, kept in the order given.
     */
    private List<IntroBean> donateRuleList;

    public DonateLimitBean getDonateLimit() {
        return donateLimit;
    }

    public List<IntroBean> getDonateRuleList() {
        return donateRuleList;
    }

    public void setDonateLimit(DonateLimitBean donateLimit) {
        this.donateLimit = donateLimit;
    }

    public void setDonateRuleList(List<IntroBean> donateRuleList) {
        this.donateRuleList = donateRuleList;
    }
}
