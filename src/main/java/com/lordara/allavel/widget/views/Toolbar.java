/*
 * Title bar that adds no behavior to the AppCompat Toolbar and only exposes its two constructors.
 */
package com.lordara.allavel.widget.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 详情页标题栏
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
