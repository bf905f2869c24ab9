/*
 * Maps a failure to a localized message for the news feed and its refresh. Both methods check
 * connectivity first, so with no network the no-network text wins whatever the throwable is. A
 * ServerException then has its code put into a format resource, and anything else gets a generic
 * text.
 */
package app.news;

import android.content.res.Resources;

import app.net.ServerException;
import app.util.AppContext;
import app.util.NetworkUtils;
import app.resource.StringResourceIds;

public class NewsErrors {
    public static String getErrorMessage(Throwable th) {
        Resources res ;
        if (!NetworkUtils.isNetworkConnected(AppContext.getAppContext())) {
            res = AppContext.getAppContext().getResources();
            return res.getString(StringResourceIds.news_refresh_no_network);
        }
        if (th instanceof ServerException) {
            int code = ((ServerException) th).getCode();
            res = AppContext.getAppContext().getResources();
            String result = res.getString(StringResourceIds.news_feed_error_error);
            // The code goes in as a String, so for code 503 the template's %s slot receives "503".
            return String.format(result, String.valueOf(code));
        }
        return AppContext.getAppContext().getResources().getString(StringResourceIds.news_feed_error_empty);
    }

    public static String getRefreshErrorMessage(Throwable th, boolean tip) {
        Resources res;
        if (!NetworkUtils.isNetworkConnected(AppContext.getAppContext())) {
            res = AppContext.getAppContext().getResources();
            return res.getString(StringResourceIds.news_refresh_no_network);
        }
        // The tip flag only picks which of the two code templates is used; a null or non-server
        // throwable falls through to the no-response text.
        if (th instanceof ServerException && tip) {
            int code = ((ServerException) th).getCode();
            res = AppContext.getAppContext().getResources();
            String result = res.getString(StringResourceIds.news_refresh_server_error_code);
            return String.format(result, String.valueOf(code));
        }
        if (th instanceof ServerException && !tip) {
            int code = ((ServerException) th).getCode();
            res = AppContext.getAppContext().getResources();
            String result = res.getString(StringResourceIds.news_refresh_server_error_code2);
            return String.format(result, String.valueOf(code));
        }
        return AppContext.getAppContext().getResources().getString(StringResourceIds.news_refresh_no_response);
    }
}
