/*
 * Withdrawal data: a numeric balance plus a list of WithdrawItemBean entries, each filled and read
 * through plain setters and getters.
 */
package com.raltatro.tielement.bean;

import java.util.List;

public class WithdrawBean {

    private double balance;
    private List<WithdrawItemBean> list;

    public double getBalance() {
        return balance;
    }

    public List<WithdrawItemBean> getList() {
        return list;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setList(List<WithdrawItemBean> list) {
        this.list = list;
    }
}
