/*
 * Result holder for a bonus condition check: an overall pass flag, bonus text and amount, a
 * machine name, a validity string, tips and a list of per-check entries.
 */
package com.raltatro.tielement.bean;

import java.util.List;
import java.util.Map;

public class CheckBonusConditionBean {

    /**
     * Defaults to false, so a response that lacks this value reads as not passed.
     */
    private boolean allPass;
    private String bonusMsg;
    /**
     * The amount is kept as text, so no numeric parsing or rounding happens in this class.
     */
    private String bonusAmount;
    private String machineName;
    private String validTime;
    private String tips;
    /**
     * Each check is an untyped map from key to value, so callers must cast the values themselves;
     * the list is null when unset.
     */
    private List<Map<String, Object>> checkList;

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getBonusMsg() {
        return bonusMsg;
    }

    public List<Map<String, Object>> getCheckList() {
        return checkList;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getTips() {
        return tips;
    }

    public String getValidTime() {
        return validTime;
    }

    public boolean isAllPass() {
        return allPass;
    }

    public void setAllPass(boolean allPass) {
        this.allPass = allPass;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public void setBonusMsg(String bonusMsg) {
        this.bonusMsg = bonusMsg;
    }

    public void setCheckList(List<Map<String, Object>> checkList) {
        this.checkList = checkList;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
