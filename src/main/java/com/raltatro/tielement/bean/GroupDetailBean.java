/*
 * Holds a group summary: an account as a UserInfoBean, member counts, and degree, activity and
 * group-number strings, with plain accessors.
 */
package com.raltatro.tielement.bean;

public class GroupDetailBean {

    private UserInfoBean account;
    /**
     * allNum, cerNum and notCerNum are independent ints. Nothing in this class ties allNum to
     * cerNum plus notCerNum, so read each one as given.
     */
    private int allNum;
    private int cerNum;
    /**
     * contributeDegree, groupActive and kolDegree are kept as text, with no numeric parsing here.
     */
    private String contributeDegree;
    private String groupActive;
    /**
     * Unlike the counts, groupNum is a string, so it is neither parsed nor added to them.
     */
    private String groupNum;
    private String kolDegree;
    private int notCerNum;

    public UserInfoBean getAccount() {
        return account;
    }

    public int getAllNum() {
        return allNum;
    }

    public int getCerNum() {
        return cerNum;
    }

    public String getContributeDegree() {
        return contributeDegree;
    }

    public String getGroupActive() {
        return groupActive;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public String getKolDegree() {
        return kolDegree;
    }

    public int getNotCerNum() {
        return notCerNum;
    }

    public void setAccount(UserInfoBean account) {
        this.account = account;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public void setCerNum(int cerNum) {
        this.cerNum = cerNum;
    }

    public void setContributeDegree(String contributeDegree) {
        this.contributeDegree = contributeDegree;
    }

    public void setGroupActive(String groupActive) {
        this.groupActive = groupActive;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public void setKolDegree(String kolDegree) {
        this.kolDegree = kolDegree;
    }

    public void setNotCerNum(int notCerNum) {
        this.notCerNum = notCerNum;
    }
}
