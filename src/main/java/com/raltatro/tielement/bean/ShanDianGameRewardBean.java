package com.raltatro.tielement.bean;

/**
 * Title and text of the reward dialog shown after a game.
 */
public class ShanDianGameRewardBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
