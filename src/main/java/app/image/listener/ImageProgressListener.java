package app.image.listener;

import android.view.View;

/**
 * 图片加载过程监听
 */
public interface ImageProgressListener {

    /**
     * Called when image loading progress changed
     *
     * @param imageUri    Loading image URI
     * @param view        View for image
     * @param current     Current progress
     * @param total       Total progress
     */
	void onProgressUpdate(String imageUri, View view, int current, int total);
}
