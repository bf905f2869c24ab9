/*
 * Launches view and dial intents for URLs. openUrl goes through canOpenUrl, which accepts only
 * non-http(s) schemes that some installed activity can handle. Web links therefore return false
 * and are not opened here.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

public class IntentUtils {

    public static boolean openUrl(Context context, String url) {

        if (TextUtils.isEmpty(url) || !canOpenUrl(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            // A failure to start is caught and reported as false.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean canOpenUrl(@NonNull String url) {
        //  非http类型链接
        if (!TextUtils.equals("http", Uri.parse(url).getScheme())
                && !TextUtils.equals("https", Uri.parse(url).getScheme())) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // Resolution uses the PackageManager of the context held in AppContext, which must
            // already be set.
            List<ResolveInfo> resolveInfos = AppContext.getAppContext()
                    .getPackageManager()
                    .queryIntentActivities(intent,
                            PackageManager.MATCH_DEFAULT_ONLY);
            // True when at least one activity matches with MATCH_DEFAULT_ONLY.
            return resolveInfos.size() <= 0 ? false : true;
        } else {
            return false;
        }
    }

    public static boolean dial(Context context, String url) {
        try {
            Uri telUrl = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, telUrl);
            Context appContext = AppContext.getAppContext();
            PackageManager packageManager = appContext.getPackageManager();
            // Starts only when a dialer resolves, but returns true either way; false comes only
            // from an exception.
            if (intent.resolveActivity(packageManager) != null) {
                context.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isTelUrl(String url) {
        return !TextUtils.isEmpty(url) && TextUtils.equals("tel", Uri.parse(url).getScheme());
    }

}
