/*
 * A small stand-in for Matisse's CaptureStrategy (com.zhihu.matisse.internal.entity), written for
 * this project's calls: where a photo taken from the picker is stored (public Pictures folder or
 * the app's own) and the FileProvider authority that hands it to the camera.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
