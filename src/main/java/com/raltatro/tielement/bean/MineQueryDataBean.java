/*
 * Plain holder for summary figures: two counts are stored as int and two amounts are stored as
 * String, so this class does no numeric parsing or rounding.
 */
package com.raltatro.tielement.bean;

public class MineQueryDataBean {

    private String fundBalance;//基金余额
    private int machineNum;//累计机器数
    private int miningDays;//总天数
    private String totalCandy;//总糖果量

    public String getFundBalance() {
        return fundBalance;
    }

    public void setFundBalance(String fundBalance) {
        this.fundBalance = fundBalance;
    }

    public int getMachineNum() {
        return machineNum;
    }

    public void setMachineNum(int machineNum) {
        this.machineNum = machineNum;
    }

    public int getMiningDays() {
        return miningDays;
    }

    public void setMiningDays(int miningDays) {
        this.miningDays = miningDays;
    }

    public String getTotalCandy() {
        return totalCandy;
    }

    public void setTotalCandy(String totalCandy) {
        this.totalCandy = totalCandy;
    }
}
