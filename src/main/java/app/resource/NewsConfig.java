package app.resource;

import app.model.NewsParams;

/**
 * Holds the settings given to AllaVel.init. Every field is mutable, and the SDK keeps the same
 * instance after init, so later setter calls change what the SDK sees.
 */
public class NewsConfig {

    /**
     * application id
     */
    private String appId;


    /**
     * layout type
     */
    private String layoutType;

    /**
     * business params
     */
    private NewsParams params = new NewsParams();

    /**
     * channel code
     */
    private String channel;

    /**
     * test mode
     */
    private boolean testMode;

    /** write log */
    private boolean logEnabled;

    /**
     * Set by AllaVel during init from whether AdSdk reports itself initialized; the Builder has no
     * way to set it.
     */
    private boolean offlineMode;

    public void setParams(NewsParams params) {
        this.params = params;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public NewsParams getParams() {
        return params;
    }

    /**
     * 注意读取 layoutType 的时候不要直接访问 layoutType，
     * 而应该使用 getLayoutType，因为 getLayoutType() 会返回默认值
     */
    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    /**
     * 注意读取 layoutType 的时候不要直接访问 layoutType，
     * 而应该使用 getLayoutType，因为 getLayoutType() 会返回默认值
     */
    public String getLayoutType() {
        // Falls back to "f1" when no layout type was set; the Builder always passes its own field
        // through, so an unset Builder value ends up here too.
        return layoutType == null ? "f1" : layoutType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    /**
     * Builds a config with params left at its default empty NewsParams; channel and layoutType
     * have no setter here, so both stay null until set on the built config.
     */
    public static class Builder {
        private String appId;

        private String channel;

        private String layoutType;

        private boolean testMode;

        private boolean logEnabled;

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder withTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        /**
         * Copies every Builder field into a new instance, so one Builder can build several
         * independent configs.
         */
        public NewsConfig build() {
            NewsConfig config = new NewsConfig();
            config.setAppId(appId);
            config.setChannel(channel);
            config.setLayoutType(layoutType);
            config.setTestMode(testMode);
            config.setLogEnabled(logEnabled);
            return config;
        }

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }
    }
}
