/*
 * Keeps a weak reference to one shown popup, so that tracking a new one, or an explicit dismiss
 * call, closes the previous one. The weak reference does not keep a closed popup from being
 * collected.
 */
package allavel.ui.feedback;

import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

/**
 * <ul>
 * <li>Discription:跟踪弹出Popup消失</li>
 * </ul>
 */
public class PopupTracker {
    static WeakReference<PopupWindow> currentPopup = null;

    public static void dismissTrackedPopup() {
        if (currentPopup != null) {
            PopupWindow popup = currentPopup.get();
            if (popup != null) {
                popup.dismiss();
            }
            currentPopup = null;
        }
    }

    /**
     * Passing null clears the reference without dismissing anything.
     */
    public static void trackPopup(PopupWindow popupWindow) {
        if (popupWindow == null) {
            currentPopup = null;
        }else {
            dismissTrackedPopup();
            currentPopup = new WeakReference<PopupWindow>(popupWindow);
        }
    }

}
