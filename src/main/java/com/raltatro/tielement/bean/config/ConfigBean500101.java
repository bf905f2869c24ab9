/*
 * Mutable data holder for one configured entry with an id, title, link, icon and integer sort key;
 * it satisfies Sortable through getSort, so lists of these entries can be ordered by that key.
 */
package com.raltatro.tielement.bean.config;

/**
 * One entry of the task wall on the mine page, ordered by sort.
 */
public class ConfigBean500101 implements Sortable {
    private String dataId;
    private String title;
    private String url;
    private String icon;
    private int sort;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the raw key unchanged; how ties are broken and which direction is used are left to
     * the caller.
     */
    @Override
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
