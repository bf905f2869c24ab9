package com.raltatro.tielement.bean;

/**
 * One line of rule text.
 */
public class IntroBean {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
