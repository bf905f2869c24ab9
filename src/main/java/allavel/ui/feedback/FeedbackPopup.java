/*
 * Wraps one ad's dislike popup. At construction it copies the ad's source and dislike reasons. On
 * show it dims the activity window with a mask view, asks FeedbackPopupHelper to build and place
 * the popup, and registers the result with PopupTracker so only one popup is tracked at a time.
 * The helper reports back through internalCallback, which relays the selection flag and submitted
 * reasons to the listeners set by the fluent setters, and on dismiss removes the mask and clears
 * the tracked popup.
 */
package allavel.ui.feedback;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lordara.ad.data.AdData;

import java.util.ArrayList;
import java.util.List;

/**
 * <ul>
 * <li>Discription:弹出一个带不感兴趣图标的popup</li>
 * </ul>
 */
public class FeedbackPopup {

    private Context context;
    private View maskView;
    private PopupWindow popupWindow = null;
    private AdFeedbackData adData;

    private DislikeListener dislikeListener = null;
    private FeedbackSubmitListener submitListener = null;

    public interface DislikeListener {
        void onDislikeChanged(boolean isDislike);
    }

    public interface FeedbackSubmitListener {
        void onSubmit(String reasons, String ids);
    }

    /**
     * Snapshot of the ad fields the popup needs; a null ad leaves every field null, otherwise
     * reasons is a fresh list, empty when the ad has none.
     */
    private class AdFeedbackData {
        String adId = null;
        String adTitle = null;
        String adSource = null;
        String adType = null;
        String adLabel = null;
        private List<String> reasons = null;
        AdFeedbackData(AdData adData) {
            if (adData == null) {
                return;
            }
            adLabel = adData.source;
            // A new list, so later changes to the ad's own reason list do not reach the popup.
            List<String> reasons = new ArrayList<String>(50);
            if (adData.dislikeReasons == null || adData.dislikeReasons.size() == 0) {
            } else {
                for (int j = 0; j < adData.dislikeReasons.size(); j++) {
                    reasons.add(adData.dislikeReasons.get(j));
                }
            }
            this.reasons = reasons;
        }
    }

    /**
     * Nulls popupWindow so a later show can open a new one; the mask is removed even when no popup
     * is held.
     */
    private void dismissPopup() {
        if (popupWindow != null ) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        removeMask();
    }

    /**
     * Only an Activity context has a decor view holding the mask, so other contexts skip this.
     */
    private void removeMask() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if ( maskView != null) {
                ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
                viewGroup.removeView(maskView);
                maskView = null;
            }
        }
    }

    /**
     * Adds a full-size translucent black view as the decor view's last child, so it draws over the
     * activity content while the popup window sits above it.
     */
    private void addMask() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            removeMask();    //去掉之前的mask。

            maskView = new View(activity);
            maskView.setBackgroundColor(0x5B000000);
            ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
            viewGroup.addView(maskView);
        }
    }

    /**
     * Bridge between the helper and this object's listeners; a listener left null is skipped.
     */
    private FeedbackPopupHelper.FeedbackCallback internalCallback = new FeedbackPopupHelper.FeedbackCallback() {

        @Override
        public void onSubmit(String reasons, String reasonIds) {
            if (submitListener != null) {
                submitListener.onSubmit(reasons, reasonIds);
            }
        }

        @Override
        public void onSelectionChanged(boolean isSelected) {
            if (dislikeListener != null) {
                dislikeListener.onDislikeChanged(isSelected);
            }
        }

        @Override
        public void dismiss() {
            // Runs from the popup's dismiss listener, so the mask goes away however the popup
            // closes, including a touch outside it.
            dismissPopup();
            PopupTracker.dismissTrackedPopup();
        }
    };

    /**
     * create a FeedbackPopup
     * @param data ad data
     * */
    public FeedbackPopup(Context context, AdData data) {
        this.context = context;
        adData = new AdFeedbackData(data);
    }

    /**
     * listen dislike selection change
     * @param listener on dislike listener
     * @return the FeedbackPopup itself
     * */
    public FeedbackPopup setDislikeListener (DislikeListener listener) {
        dislikeListener = listener;
        return this;
    }

    /**
     * listen dislike submit action, receives reasons & reasonIds
     * @param listener on submit listener
     * @return the FeedbackPopup itself
     * */
    public FeedbackPopup setSubmitListener (FeedbackSubmitListener listener) {
        submitListener = listener;
        return this;
    }

    /**
     * 显示一个带不感兴趣图标的popup，并支持触发反馈
     */
    public void show(View parent, View anchor) {
        // Without an anchor there is nothing to place against, and a popup still showing blocks a
        // second one.
        if (anchor == null) return;
        if (popupWindow != null && popupWindow.isShowing()) return;
        addMask();
        // The ad label goes into the helper's someReason parameter, which the helper turns into a
        // source-block reason with id 6.
        popupWindow = FeedbackPopupHelper.showFeedbackPopup(context, parent, anchor, adData.adId, adData.adTitle, adData.adSource, adData.adType,
                adData.adLabel, adData.reasons, internalCallback);
        // Tracking dismisses any popup tracked before, even one shown by another instance.
        PopupTracker.trackPopup(popupWindow);
    }
}
