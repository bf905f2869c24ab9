/*
 * Plain holder for an upgrade prompt: title, description, whether the upgrade is forced and the
 * package URL, filled through setters.
 */
package com.qualerix.commonlibrary.bean;

/**
 * 升级配置（配置 100001 / 100002）：标题、说明、是否强制升级、安装包地址。
 */
public class UpdateBean {

    private String title;
    private String desc;
    /**
     * Defaults to false when the data never sets it, so the upgrade stays optional.
     */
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
