/*
 * Sends analytics events to the API host. setAppConfig must be called before reportInstall or
 * reportAdEvent, because both read the subtitle from the stored config. Each builds an info map
 * and an event with a fixed type code, then sendReport posts it asynchronously. Outcomes are only
 * logged and never returned to the caller.
 */
package app.ads;

import app.http.Call;
import app.http.Callback;
import app.http.HttpResult;
import app.model.ApiResponse;
import app.model.ReportEvent;
import app.util.HttpClient;
import app.util.PackageInfoUtils;

import adsdk.core.DislikeInfo;

import android.util.Log;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ReportManager {
    public DislikeInfo appConfig;

    public static ReportManager getInstance() {
        return ReportHolder.getInstance();
    }

    public void reportInstall(Context context) {
        Map<String, Object> info = new HashMap<>();
        info.put("f", "ad");
        // Sent as 1 or 0 rather than a boolean.
        info.put("isInstall", PackageInfoUtils.isInstall(context) ? 1 : 0);

        ReportEvent evt = new ReportEvent(
                "300000",
                appConfig.getSubtitle(),
                info
        );
        sendReport(evt);
    }

    /**
     * Relies on ApiConfig having been initialized, since getApiUrl reads its config.
     */
    public final void sendReport(ReportEvent event) {
        String apiUrl = ApiConfig.getInstance().getApiUrl();
        String reportUrl = apiUrl + "/data-report/reportData/upload";
        HttpClient.getInstance().post(reportUrl, event, new Callback<ApiResponse>() {
            @Override
            public void onSuccess(Call call, HttpResult<ApiResponse> response) {
                String message;
                // Only a successful response with a non-null body and errCode 0 returns silently,
                // and every other case logs one warning.
                if (!response.isSuccessful()) {
                    message = "code=" + response.getCode();
                } else if (response.getBody() == null) {
                    message = "body=null";
                } else if (response.getBody().getErrCode() != 0) {
                    message = "errCode=" + response.getBody().getErrCode() + " errMsg=" + response.getBody().getErrMsg();
                } else {
                    return;
                }
                Log.w("adsdk", message);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (!call.isCanceled()) {
                    // String.valueOf turns a null message into the text "null".
                    Log.w("adsdk", String.valueOf(t.getMessage()));
                }
            }
        });
    }

    public void setAppConfig(DislikeInfo appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * Short keys carry the arguments unchanged, with e and c stored as integers.
     */
    public void reportAdEvent(String adId, String vendor, String unitId, String adVendor, String vendorUnitId, int e, int c, String m) {
        Map<String, Object> info = new HashMap<>();
        info.put("i", adId);
        info.put("t", vendor);
        info.put("u", unitId);
        info.put("v", adVendor);
        info.put("vu", vendorUnitId);
        info.put("e", e);
        info.put("c", c);
        info.put("m", m);

        ReportEvent evt = new ReportEvent(
                "300008",
                appConfig.getSubtitle(),
                info
        );
        sendReport(evt);
    }

    public static class ReportHolder {
        /**
         * Created eagerly on class load and shared by all callers of getInstance.
         */
        public static ReportManager instance = new ReportManager();

        public static ReportManager getInstance() {
            return instance;
        }
    }
}
