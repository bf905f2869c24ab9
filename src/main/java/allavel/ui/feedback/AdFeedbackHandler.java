/*
 * Callback for an ad action with its dislike flag, and for the context in which a feedback popup
 * appears.
 */
package allavel.ui.feedback;

import android.content.Context;

import com.lordara.ad.data.AdData;

public interface AdFeedbackHandler {
    public void onAdAction(AdData data, boolean isDislike);
    public void onContextAvailable(Context context);
}
