/*
 * Bean for the news feature's parameters, an app id and the ad interval within the news list, each
 * with a getter and setter.
 */
package app.model;

/**
 * 资讯业务参数（配置 610100）
 */
public class NewsParams {
    private String appId;
    /**
     * 资讯列表中广告的间隔（每几条资讯一条广告）
     */
    private int adInterval;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getAdInterval() {
        return adInterval;
    }

    public void setAdInterval(int adInterval) {
        this.adInterval = adInterval;
    }
}
