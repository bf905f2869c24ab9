/*
 * Holds five string settings named articleDetail, domain, group, main and sdwGame. Each defaults
 * to null and is read and written through plain getters and setters.
 */
package com.raltatro.tielement.bean.config;

public class ConfigBean100012 {
    private String articleDetail;
    /**
     * No checks are made; any string, including empty or null, is stored as given.
     */
    private String domain;
    private String group;
    private String main;
    private String sdwGame;

    public String getArticleDetail() {
        return articleDetail;
    }

    public String getDomain() {
        return domain;
    }

    public String getGroup() {
        return group;
    }

    public String getMain() {
        return main;
    }

    public String getSdwGame() {
        return sdwGame;
    }

    public void setArticleDetail(String articleDetail) {
        this.articleDetail = articleDetail;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setSdwGame(String sdwGame) {
        this.sdwGame = sdwGame;
    }
}
