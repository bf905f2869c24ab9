/*
 * Uploads event reports. Each report method fills a small map of extra fields and wraps it in a
 * ReportEvent with an event code and the configured channel. postReport then posts it to the
 * upload path under ApiUrlConfig's API base URL. setConfig and ApiUrlConfig.init must both run
 * before any report, since the channel and the URL read their configs. Results are only logged,
 * never returned or retried.
 */
package app.resource;

import android.content.Context;

import app.http.Call;
import app.http.Callback;
import app.http.HttpResult;
import app.log.Logger;
import app.model.ApiResponse;
import app.model.ReportEvent;
import app.util.NetUtils;
import app.util.PackageInfoUtils;

import java.util.HashMap;
import java.util.Map;

public class DataReporter {
    private NewsConfig config;

    private static class InstanceHolder {
        private static DataReporter instance = new DataReporter();
    }


    public static DataReporter getInstance() {
        return InstanceHolder.instance;
    }

    private void postReport(ReportEvent body) {
        String url = ApiUrlConfig.getInstance().getApiBaseUrl() + "/data-report/reportData/upload";
        NetUtils.getHttpClient().post(url, body, new Callback<ApiResponse>() {

            @Override
            public void onSuccess(Call httpResult, HttpResult<ApiResponse> response) {
                // The checks run in order and the first failure sets the message. For example, an
                // HTTP success with errCode 5 logs errCode=5 and the errMsg, while a null body
                // stops before errCode is read.
                String errorMessage = null;
                if (!response.isSuccessful()) {
                    errorMessage = "code=" + response.getCode();
                } else if (response.getBody() == null) {
                    errorMessage = "body=null";
                } else if (response.getBody().getErrCode() != 0) {
                    errorMessage = "errCode=" + response.getBody().getErrCode() + " errMsg=" + response.getBody().getErrMsg();
                }
                if (errorMessage!= null) {
                    Logger.d("allavel", errorMessage);
                }
            }

            @Override
            public void onFailure(Call httpResult, Throwable throwable) {
                // Canceled calls are not logged, and String.valueOf turns a null message into the
                // text null.
                if (!httpResult.isCanceled()) {
                    Logger.d("allavel", String.valueOf(throwable.getMessage()));
                }
            }
        });
    }

    public void reportInstall(Context context) {
        Map<String, Object> extendMap = new HashMap<>();
        extendMap.put("f", "news");
        // Sent as 1 or 0 rather than as a boolean.
        extendMap.put("isInstall", PackageInfoUtils.isInstall(context) ? 1 : 0);
        postReport(new ReportEvent("300000", config.getChannel(), extendMap));
    }

    public void setConfig(NewsConfig config) {
        this.config = config;
    }

    public void reportIdentifier(String identifier) {
        Map<String, Object> extendMap = new HashMap<>();
        extendMap.put("i", identifier);
        postReport(new ReportEvent("300004", config.getChannel(), extendMap));
    }
}
