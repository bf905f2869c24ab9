package com.raltatro.tielement.bean.config;

/**
 * Share page config: the image saved for sharing and the page title.
 */
public class ConfigBean200120 {
    private String image;
    private String title;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
