/*
 * Plain holder pairing a video's URL with its poster, set and read through setters and getters.
 */
package com.raltatro.tielement.bean;

public class VideoBean {

    private String videoUrl;
    private String poster;

    public String getPoster() {
        return poster;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
