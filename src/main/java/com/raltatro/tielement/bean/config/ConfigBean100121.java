/*
 * Holds the home page mining rules: a list of rule entries, each with text and an image, and one
 * title block with a title, description and URL. Both fields are plain nested beans filled through
 * setters, and either stays null when the data does not set it.
 */
package com.raltatro.tielement.bean.config;

import java.util.List;

/**
 * Mining rules shown on the home page: a title block and the rule lines.
 */
public class ConfigBean100121 {
    /**
     * May be null or empty; entries keep the order of the list passed to the setter.
     */
    private List<MiningRuleListBean> miningRuleList;
    private MiningRuleTitleBean miningRuleTitle;

    public List<MiningRuleListBean> getMiningRuleList() {
        return miningRuleList;
    }

    public void setMiningRuleList(List<MiningRuleListBean> miningRuleList) {
        this.miningRuleList = miningRuleList;
    }

    public MiningRuleTitleBean getMiningRuleTitle() {
        return miningRuleTitle;
    }

    public void setMiningRuleTitle(MiningRuleTitleBean miningRuleTitle) {
        this.miningRuleTitle = miningRuleTitle;
    }

    /**
     * One rule entry. text and image are independent, so either may be null while the other is
     * set.
     */
    public static class MiningRuleListBean {
        private String text;
        private String image;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * Title block for the rules section; url is stored as given, without any check.
     */
    public static class MiningRuleTitleBean {
        private String title;
        private String desc;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
