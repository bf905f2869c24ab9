/*
 * Holds notice texts as a list of strings and one amount kept as a String, so the amount's
 * formatting comes from the data and not from this class.
 */
package com.raltatro.tielement.bean;

import java.util.List;

public class NoticeBean {
    private List<String> bonusNoticeList;//	分紅公告,可隨機顯示其中一個
    private String superBonusAmount;//	當周新秀分紅,保留兩位小数

    public List<String> getBonusNoticeList() {
        return bonusNoticeList;
    }

    public void setBonusNoticeList(List<String> bonusNoticeList) {
        this.bonusNoticeList = bonusNoticeList;
    }

    public String getSuperBonusAmount() {
        return superBonusAmount;
    }

    public void setSuperBonusAmount(String superBonusAmount) {
        this.superBonusAmount = superBonusAmount;
    }
}
