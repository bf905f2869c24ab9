package com.qualerix.commonlibrary.bean;

/**
 * New version offered by the update config: dialog title and text, download url, and whether the
 * update is forced.
 */
public class UpdateBean {

    private String title;
    private String desc;
    private boolean force;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
