/*
 * Holds two strings, a URL and a pay referer, with plain getters and setters and no logic.
 */
package com.raltatro.tielement.bean;

public class ShanDianGameBean {

    private String url;
    private String payReferer;

    public String getPayReferer() {
        return payReferer;
    }

    public void setPayReferer(String payReferer) {
        this.payReferer = payReferer;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
