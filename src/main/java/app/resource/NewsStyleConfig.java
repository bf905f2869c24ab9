/*
 * Lazily built singleton holding fixed feed display settings: the default theme style, a scale
 * read from AppStore once when the instance is created, a span count of 3 and a page size of 10.
 */
package app.resource;

import androidx.annotation.StyleRes;

import app.store.AppStore;

public class NewsStyleConfig {
    /**
     * Marked volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile NewsStyleConfig instance;

    /**
     * 缩放比例
     */
    private float scale = AppStore.getScale();

    public static NewsStyleConfig getInstance() {
        if (instance == null) {
            synchronized (NewsStyleConfig.class) {
                if (instance == null) {
                    instance = new NewsStyleConfig();
                }
            }
        }
        return instance;
    }

    @StyleRes
    private int themeStyleRes = StyleResourceIds.news_DefaultTheme;

    @StyleRes
    public int getThemeStyle() {
        return themeStyleRes;
    }

    public float getScale() {
        return scale;
    }

    public int getSpanCount() {
        return 3;
    }

    public int getPageSize() {
        return 10;
    }

}
