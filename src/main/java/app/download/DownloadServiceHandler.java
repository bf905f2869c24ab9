/*
 * Starts DownloadService with a plain startService intent, printing any Throwable instead of
 * failing. When the service reports onStartCommand, it sets the inherited started flag and calls
 * startSync.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import app.core.DownloadServiceBase;
import app.log.DownloadFileHelper;

import com.ss.android.socialbase.downloader.downloader.DownloadService;

public class DownloadServiceHandler extends DownloadServiceBase {
    public static final String TAG = "h";

    @Override
    public void startService(Context context, ServiceConnection connection) {
        try {
            context.startService(new Intent(context, DownloadService.class));
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void onStartCommand(Intent intent,int flags,int startId) {
        if (DownloadFileHelper.isDebug()) {
            DownloadFileHelper.log(TAG, "onStartCommand");
        }
        started = true;
        startSync();
    }


}
