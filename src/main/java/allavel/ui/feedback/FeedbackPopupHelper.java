/*
 * Builds, fills and positions the ad dislike popup from one static method, keeping selection state
 * in static fields shared by every popup it shows. Reasons are gathered in a fixed order: an
 * optional source-block reason, four built-in reasons, then the ad's own, capped at six slots.
 * Checked slots stay in selectedFlags across shows of the same ad id. Tapping a slot toggles its
 * flag and recolors the OK button; tapping OK dismisses the popup and passes the chosen texts and
 * ids to the callback. The popup opens below an anchor in the upper half of the screen and above
 * one in the lower half.
 */
package allavel.ui.feedback;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import app.resource.AnimResourceIds;
import app.resource.ColorResourceIds;
import app.resource.LayoutResourceIds;
import app.resource.ResourceIds;
import app.resource.StringResourceIds;
import app.resource.StyleableResourceIds;
import app.theme.ThemeHelper;
import app.util.AppContext;
import app.util.DisplayUtils;

import allavel.manager.AdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class FeedbackPopupHelper {

    /**
     * Implemented by FeedbackPopup; on OK the popup is dismissed, which calls dismiss, before
     * onSelectionChanged and then onSubmit are called.
     */
    public interface FeedbackCallback {
        public void onSubmit(String reasons, String reasonIds);
        public void onSelectionChanged(boolean isSelected);
        public void dismiss();
    }

    /**
     * Reason texts by slot, rebuilt on every show, so it always belongs to the latest popup.
     */
    static List<String> selectedReasons = new ArrayList<String>();
    /**
     * Checked state of the six slots, kept between shows of the same ad id and cleared when the id
     * changes.
     */
    static boolean[] selectedFlags = new boolean[6];
    /**
     * Maps a reason text to the numeric id submitted for it.
     */
    static HashMap<String, Integer> reasonIds = new HashMap<String, Integer>();

    /**
     * The OK button of the most recent popup, recolored by updateOkButtonColor.
     */
    static TextView okButton;

    /**
     * Ad id of the previous show, compared ignoring case to decide whether selectedFlags survive.
     */
    static String lastAdId;

    /**
     * 显示不感兴趣 popup
     */
    public static PopupWindow showFeedbackPopup(final Context context, final View parent, View anchor,
            final String adId, final String token, final String adTitle, final String adSource, final String someReason,
            List<String> origins, final FeedbackCallback callback) {
        // Example: showing ad A twice keeps its checks; showing B next clears all six flags and
        // records B.
        if(TextUtils.isEmpty(lastAdId) || !lastAdId.equalsIgnoreCase(adId)){
            for(int i=0;i<selectedFlags.length;i++){
                selectedFlags[i] = false;
            }
            lastAdId = adId;
        }
        selectedReasons.clear();

        reasonIds.clear();
        final float density = DisplayUtils.getDensity();
        int[] xy = new int[2];
        anchor.getLocationOnScreen(xy);

        boolean isOnBottom;
        //弹框的显示上下逻辑，根据锚点是否在屏幕下半部分决定
        if(xy[1] * 2 > DisplayUtils.getScreenHeight(AppContext.getAppContext())){
            isOnBottom = false;
        }
        else{
            isOnBottom = true;
        }

        final LayoutInflater inflater = LayoutInflater.from(context);
        final CheckedTextView[] reasons = new CheckedTextView[6];
        LinearLayout mView = (LinearLayout)inflater.inflate(LayoutResourceIds.news_ad_popupwindow_bad_feedback_common, null, false);
        final ImageView hintImageTop = (ImageView)mView.findViewById(ResourceIds.hint_image_top);
        final ImageView hintImageBottom = (ImageView)mView.findViewById(ResourceIds.hint_image_bottom);
        final LinearLayout lastLine = (LinearLayout)mView.findViewById(ResourceIds.last_line);
        final LinearLayout secondLine = (LinearLayout)mView.findViewById(ResourceIds.second_line);
        final LinearLayout firstLine = (LinearLayout)mView.findViewById(ResourceIds.first_line);
        okButton = (TextView)mView.findViewById(ResourceIds.btnOK);


        // Fills the screen width; being focusable with outside touch and a background set lets a
        // touch outside close it, which goes through the dismiss listener below.
        final PopupWindow popupWindow = new PopupWindow(mView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        /*设置不显示背景*/
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        popupWindow.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                if(callback != null) {
                    callback.dismiss();
                }
            }
        });

        reasons[0] = (CheckedTextView) mView.findViewById(ResourceIds.reason1);
        reasons[1] = (CheckedTextView) mView.findViewById(ResourceIds.reason2);
        reasons[2] = (CheckedTextView) mView.findViewById(ResourceIds.reason3);
        reasons[3] = (CheckedTextView) mView.findViewById(ResourceIds.reason4);
        reasons[4] = (CheckedTextView) mView.findViewById(ResourceIds.reason5);
        reasons[5] = (CheckedTextView) mView.findViewById(ResourceIds.reason6);
        // When present, the source-block text takes the first slot, ahead of the four built-in
        // reasons, and maps to id 6.
        if (!TextUtils.isEmpty(someReason)) {
            String forbidStr = context.getString(StringResourceIds.news_ad_forbid_src)+ someReason;
            selectedReasons.add(forbidStr);
            reasonIds.put(forbidStr, 6);
        }


        selectedReasons.add(context.getString(StringResourceIds.news_ad_dislike_frequency));
        selectedReasons.add(context.getString(StringResourceIds.news_ad_dislike_poor_quality));
        selectedReasons.add(context.getString(StringResourceIds.news_ad_dislike_seen));
        selectedReasons.add(context.getString(StringResourceIds.news_ad_dislike_irrelevance));

        //1代表是否调用了不感兴趣
        reasonIds.put(context.getString(StringResourceIds.news_ad_dislike), 1);
        reasonIds.put(context.getString(StringResourceIds.news_ad_dislike_frequency), 2);
        reasonIds.put(context.getString(StringResourceIds.news_ad_dislike_poor_quality), 3);
        reasonIds.put(context.getString(StringResourceIds.news_ad_dislike_seen), 4);
        reasonIds.put(context.getString(StringResourceIds.news_ad_dislike_irrelevance), 5);

        // Ad reasons are added while the list holds at most six entries, so it can reach seven
        // before the trim below. Example: with a source-block reason there are five entries, two
        // ad reasons bring it to seven, and only the first of them is shown.
        if(origins != null && origins.size() > 0){
            for(int i = 0; i < origins.size() && selectedReasons.size() <= 6; i ++){
                String reason = origins.get(i);
                selectedReasons.add(reason);
            }
        }

        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first runs callback.dismiss through the dismiss listener, before the
                // selection and submit calls below.
                popupWindow.dismiss();
                //反馈数据
                List<String> reas = new ArrayList<String>();
                List<Integer> its = new ArrayList<Integer>();
                // Id 1 always comes first, marking that dislike was used, even when no reason is
                // checked.
                its.add(Integer.valueOf(1));
                // Only slots holding a text are read; each checked one adds its text and its
                // mapped id.
                for(int i=0;i<6&&i<selectedReasons.size();i++){
                    if(selectedFlags[i]){
                        reas.add(selectedReasons.get(i));
                        its.add(reasonIds.get(selectedReasons.get(i)));
                    }
                }
                // Reasons go out as a JSON array string, or [] when none is checked; ids go out as
                // the list's toString, for example [1, 3, 6].
                final StringBuilder reasonsSb = new StringBuilder();
                if(reas.size()>0){
                    JSONArray array = new JSONArray();
                    for(String st : reas)
                    {
                        array.put(st);
                    }
                    reasonsSb.append(array.toString());
                } else{
                    reasonsSb.append("[]");
                }
                if(reas.size()==0) {
                    callback.onSelectionChanged(false);
                } else {
                    callback.onSelectionChanged(true);
                }
                callback.onSubmit(reasonsSb.toString(), its.toString());
            }
        });
        OnClickListener clickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Maps the tapped view to its slot; any other view id is ignored.
                int index = -1;
                if(v.getId() == ResourceIds.reason1){
                    index = 0;
                }
                else if(v.getId() == ResourceIds.reason2){
                    index = 1;
                }
                else if(v.getId() == ResourceIds.reason3){
                    index = 2;
                }
                else if(v.getId() == ResourceIds.reason4){
                    index = 3;
                }
                else if(v.getId() == ResourceIds.reason5){
                    index = 4;
                }
                else if(v.getId() == ResourceIds.reason6){
                    index = 5;
                }
                else{
                    return;
                }
                // Flips the view's checked state and mirrors it into selectedFlags, which the OK
                // handler reads.
                boolean show = !reasons[index].isChecked();

                reasons[index].setChecked(show);
                selectedFlags[index] = show;
                updateOkButtonColor(context);
            }
        };

        // Caps the list at the six slots the layout has.
        if (selectedReasons.size() > 6) {
            selectedReasons = selectedReasons.subList(0, 6);
        }
        int index = 0;
        // Fills slots in order and attaches the toggle listener only to filled ones, so index ends
        // as the number of filled slots.
        for (String reasonTxt : selectedReasons) {
            reasons[index].setText(reasonTxt);
            reasons[index].setOnClickListener(clickListener);
            index ++;
        }
        
        //隐藏没有内容的行和位置
        switch (index){
        case 6:
            break;
        case 5:
            reasons[5].setVisibility(View.INVISIBLE);
            break;
        case 4:
            lastLine.setVisibility(View.GONE);
            break;
        case 3:
            lastLine.setVisibility(View.GONE);
            reasons[3].setVisibility(View.INVISIBLE);
            break;
        case 2:
            secondLine.setVisibility(View.GONE);
            lastLine.setVisibility(View.GONE);
            break;
        case 1:
            reasons[1].setVisibility(View.INVISIBLE);
            secondLine.setVisibility(View.GONE);
            lastLine.setVisibility(View.GONE);
            break;
        case 0:
            firstLine.setVisibility(View.GONE);
            secondLine.setVisibility(View.GONE);
            lastLine.setVisibility(View.GONE);
            break;
        }
        
        
        // Restores checks carried over from an earlier show of the same ad.
        for(int i = 0;i<6;i++){
            reasons[i].setChecked(selectedFlags[i]);
        }

        // Sets the OK color for the restored state before the popup appears.
        updateOkButtonColor(context);

        float xOffset = 0;
        float x = xy[0];

        // Distance from the anchor's left edge to the screen's right edge, less 46 dp of fixed
        // margins. Example: width 1080, x 900 and density 3 give 1080 - 900 - 138 = 42 px.
        xOffset = DisplayUtils.getScreenWidth(AppContext.getAppContext()) - x - 15.0F * density - 20.0F * density - 11.0F * density;
        // With no first row, 11 dp of that margin is given back.
        if(firstLine.getVisibility() == View.GONE){
            xOffset = xOffset + 11.0F * density;
        }
        
        // Becomes the right padding of whichever hint image stays visible: the top one when the
        // popup opens below the anchor, the bottom one when above.
        float arrowLeft = xOffset;
        if(isOnBottom){
            hintImageBottom.setVisibility(View.GONE);
            hintImageTop.setPadding(0, 0, (int)arrowLeft, 0);
        } else {
            hintImageTop.setVisibility(View.GONE);
            hintImageBottom.setPadding(0, 0, (int)arrowLeft, 0);
        }

        float yOffset = 0;

        float y = xy[1];
        if(isOnBottom){
            // Below the anchor, the popup starts 22 dp under the anchor's top.
            yOffset = 22.0f * density;
        } else{       
            // Above the anchor, the popup is lifted by 197 dp in all, and each removed row gives
            // back 40 dp, or 44 dp for the first row. Example: at density 3 with all rows shown,
            // this gives -471 - 120 = -591 px.
            yOffset = 0 - 118.0f * density - 39.0f * density;
            if(lastLine.getVisibility()  == View.GONE){
                yOffset += 40.0f * density;
            }
            
            if(secondLine.getVisibility()  == View.GONE){
                yOffset += 40.0f * density;
            }
            
            
            if(firstLine.getVisibility()  == View.GONE){
                yOffset += 44.0f * density;
            }
            
            yOffset -= 40.0f * density;
        }

        // Chooses up or down by the side the popup opens on, and left or right by comparing the
        // padding in pixels with 100.
        int animId = 0;
        if(isOnBottom){       
            if (arrowLeft > 100.0f) {
                animId = AnimResourceIds.news_ad_fb_popup_zoom_in_out_up_left;
            } else {
                animId = AnimResourceIds.news_ad_fb_popup_zoom_in_out_up_right;
            }
        } else {
            if (arrowLeft > 100.0f) {
                animId = AnimResourceIds.news_ad_fb_popup_zoom_in_out_down_left;
            } else {
                animId = AnimResourceIds.news_ad_fb_popup_zoom_in_out_down_right;
            }
        }
        
        popupWindow.setAnimationStyle(animId);
        // Only y is set here, measured from the screen top with the popup centered horizontally;
        // the horizontal pointer comes from the hint padding.
        popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int)y + (int)yOffset);
        //call the handler if exist
        AdFeedbackHandler handler = AdManager.getInstance().getFeedbackHandler();
        if(handler != null) {
            handler.onContextAvailable(context);
        }

        return popupWindow;
    }

    /**
     * 根据是否有选中的原因更新确定按钮的颜色
     */
    private static void updateOkButtonColor(Context context) {
        boolean hasSelected = false;
        for(int i = 0; i < 6; i++){
            if(selectedFlags[i]){
                hasSelected = true;
                break;
            }
        }
        TypedArray array = null;
        try {
            array = AppContext.getAppContext().getResources().obtainTypedArray(ThemeHelper.getCurrentTheme());
        } catch (Exception e) {
        }
        if (array == null)
            return;
        int redColor =  array.getColor(StyleableResourceIds.AllaVelTheme_allavel_feedback_commontxt_color, context.getResources().getColor(ColorResourceIds.news_skin_primary_red));
        array.recycle();
        if(hasSelected){
            okButton.setTextColor(redColor);
        }else{
            okButton.setTextColor(context.getResources().getColor(ColorResourceIds.news_text_grey));
        }
    }
}
