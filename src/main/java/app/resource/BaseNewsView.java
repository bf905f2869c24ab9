/*
 * Abstract FrameLayout for a news item view; AllaVel.attachAdView takes a subclass of it. The one-
 * and two-argument constructors pass null attributes and style 0 down to the three-argument one.
 */
package app.resource;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * 资讯View
 */
public abstract class BaseNewsView extends FrameLayout {

    public BaseNewsView(Context context) {
        this(context, null);
    }

    public BaseNewsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseNewsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void updateProgress(float progress, int countdown);

    /**
     * 绑定数据
     */
    public abstract void bindData(Object news);

    public abstract void setExpanded(boolean expanded);
}
