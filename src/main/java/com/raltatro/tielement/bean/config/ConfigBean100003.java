/*
 * Config holder with a single reviewing flag, false unless set.
 */
package com.raltatro.tielement.bean.config;

public class ConfigBean100003 {
    private boolean reviewing;

    public boolean isReviewing() {
        return reviewing;
    }

    public void setReviewing(boolean reviewing) {
        this.reviewing = reviewing;
    }
}
