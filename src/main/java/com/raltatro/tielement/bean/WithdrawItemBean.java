/*
 * One withdraw option, holding an id, an amount as a double and whether it is the one-time option
 * for new users.
 */
package com.raltatro.tielement.bean;

/**
 * One withdraw option; novice marks the one-time option for new users.
 */
public class WithdrawItemBean {

    private String id;
    private double amount;
    /**
     * Defaults to false when the data does not set it.
     */
    private boolean novice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isNovice() {
        return novice;
    }

    public void setNovice(boolean novice) {
        this.novice = novice;
    }
}
