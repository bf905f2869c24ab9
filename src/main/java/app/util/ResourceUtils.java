/*
 * Drawable id lookup whose getDrawableId returns 0 for every id.
 */
package app.util;

import androidx.annotation.DrawableRes;

public class ResourceUtils {

    @DrawableRes
    public static int getDrawableId(int id) {
        return 0;
    }
}
