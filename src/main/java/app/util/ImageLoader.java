package app.util;

/**
 * 图片加载（列表图片由 Glide 加载，无需预先初始化）
 */
public class ImageLoader {

    public static void init() {
    }
}
