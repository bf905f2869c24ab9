/*
 * Request body that names a withdrawal by id, with an optional real name.
 */
package com.raltatro.tielement.bean;

public class WithdrawBodyBean {
    private String realName;
    private String withdrawId;

    /**
     * Leaves realName null; use the two-argument form when a name has to be sent with the id.
     */
    public WithdrawBodyBean(String withdrawId) {
        this.withdrawId = withdrawId;
    }

    public WithdrawBodyBean(String realName, String withdrawId) {
        this.realName = realName;
        this.withdrawId = withdrawId;
    }

    public String getRealName() {
        return realName;
    }

    public String getWithdrawId() {
        return withdrawId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setWithdrawId(String withdrawId) {
        this.withdrawId = withdrawId;
    }
}
