/*
 * Records when a channel was last refreshed by writing the current time in milliseconds to the
 * "sdk_refresh" preferences.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class RefreshTracker {

    public enum RefreshKey {
        INDIVIDUAL_CHANNEL("last_channel_news", 3600 * 1000L),
        CHECK_GET3RD_INFO("get_3rd_info", 3600 * 1000L);
        //  preference key suffix
        public String key;

        //  the interval argument is not kept
        RefreshKey(String k, long i) {
            key = k;
        }
    }

    public static void markRefreshed(String channelId) {
        // The key is the channel id plus a suffix, so channel 42 is stored as
        // 42_last_channel_news.
        String id = channelId + "_" + RefreshKey.INDIVIDUAL_CHANNEL.key;
        saveRefreshTime(id);
    }

    private static void saveRefreshTime(String id) {
        SharedPreferences s = AppContext.getAppContext().getSharedPreferences("sdk_refresh", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = s.edit();
        editor.putLong(id, System.currentTimeMillis());
        editor.apply();
    }
}
