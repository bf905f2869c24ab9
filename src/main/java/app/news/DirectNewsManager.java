/*
 * Eagerly created singleton whose init accepts a context but does nothing.
 */
package app.news;

import android.content.Context;

/**
 * 直达资讯（无直达配置，无需初始化）
 */
public class DirectNewsManager {
    private static final DirectNewsManager INSTANCE = new DirectNewsManager();

    public static DirectNewsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
