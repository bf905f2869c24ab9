/*
 * Pairs an unread message count with the newest message itself, reusing MessageItemBean for the
 * message body.
 */
package com.raltatro.tielement.bean;

public class NewestSystemMessageBean {

    private int unreadNum;//未读消息数
    /**
     * Stays null until setDetail is called.
     */
    private MessageItemBean detail;

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public MessageItemBean getDetail() {
        return detail;
    }

    public void setDetail(MessageItemBean detail) {
        this.detail = detail;
    }

}
