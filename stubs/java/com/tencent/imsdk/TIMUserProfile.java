// A small stand-in for the Tencent IM SDK v4 (TIMUserProfile), written for this project's calls.
package com.tencent.imsdk;

public class TIMUserProfile {
    private String faceUrl = "";

    public String getFaceUrl() {
        return faceUrl;
    }
}
