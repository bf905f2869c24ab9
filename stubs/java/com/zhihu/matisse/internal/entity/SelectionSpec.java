/*
 * A small stand-in for Matisse's SelectionSpec (com.zhihu.matisse.internal.entity), written for
 * this project's calls: the settings of the picker being opened, set by SelectionCreator and read
 * by MatisseActivity.
 */
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionSpec {

    public Set<MimeType> mimeTypeSet;
    public int themeId;
    public boolean countable;
    public boolean showSingleMediaType;
    public int maxSelectable = 1;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine;

    private static SelectionSpec instance = new SelectionSpec();

    public static SelectionSpec getInstance() {
        return instance;
    }

    /** A fresh spec for the next picker. */
    public static SelectionSpec getCleanInstance() {
        instance = new SelectionSpec();
        return instance;
    }
}
