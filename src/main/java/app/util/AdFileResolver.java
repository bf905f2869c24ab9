/*
 * Finds a usable local file for an ad by walking the paths stored under its package name. Entries
 * that are empty or missing on disk are pruned, and the first existing path is returned. The
 * shared feedback handler, when present, is told true when a path is returned and false in both
 * failure cases.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.ad.AdManager;
import allavel.ui.feedback.AdFeedbackHandler;
import app.log.Logger;
import app.store.AdFileStore;
import com.lordara.ad.data.AdData;
import java.io.File;
import java.util.List;

public class AdFileResolver {

    @Nullable
    public static String getCachedAdFile(AdData adData) {
        AdFeedbackHandler adFeedbackHandler = AdManager.getInstance().getFeedbackHandler();
        List<String> fileUris = AdFileStore.getFiles(adData.getPackageName());
        if (fileUris == null || fileUris.size() < 1) {
            if (adFeedbackHandler != null) {
                adFeedbackHandler.onAdAction(adData, false);
            }
            return null;
        }

        for (String path : fileUris) {

            // Stale entries are removed from the store as they are met: for paths [gone,
            // /x/ad.mp4], the first is removed and the second is returned.
            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                Logger.info("AdvertisementLog", "delete file uri : " + path);
                AdFileStore.removeFile(adData.getPackageName(), path);
            } else {
                if (adFeedbackHandler != null) {
                    adFeedbackHandler.onAdAction(adData, true);
                }

                return path;
            }
        }
        if (adFeedbackHandler != null) {
            adFeedbackHandler.onAdAction(adData, false);
        }
        return null;
    }
}
