package com.raltatro.tielement.bean;

/**
 * Upload result; thumbnail is the address of the stored image.
 */
public class ImageBean {

    private String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
