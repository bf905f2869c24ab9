/*
 * Builds invite links and manages the share background image. getInviteUrl picks a random domain
 * from config 100012, falls back to a fixed host, and appends the register path with the user's
 * invitation code. saveShareImage downloads to the same file name that getShareImageFile uses in
 * the app's external downloads directory.
 */
package com.raltatro.tielement.util;

import android.os.Environment;

import com.raltatro.tielement.bean.config.ConfigBean100012;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.config.ConfigReader;
import com.qualerix.commonlibrary.download.DownloadTask;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.StringUtils;

import java.io.File;

public class ShareUtils {

    public static File getShareImageFile() {
        File dir = AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return new File(dir, "shareBg.jpg");
    }

    public static void saveShareImage(String url) {
        DownloadTask downloadTask = new DownloadTask(url);
        downloadTask.setFileName("shareBg.jpg");
        downloadTask.start();
    }

    public static String getInviteUrl() {
        // Read before the domain lookup, with no null check on the user info.
        String invitationCode = UserSession.getInstance().getUserInfo().getInvitationCode();

        ConfigBean100012 newDomainBean = (ConfigBean100012) ConfigReader.getConfigValue("100012");
        String downloadUrl = null;
        if (newDomainBean != null) {
            String domain = newDomainBean.getDomain();// 有可能存在多个域名，这里以逗号分隔
            if (!StringUtils.isEmpty(domain)) {
                // Empty parts are dropped only at the end: "," splits to an empty array, which the
                // length check handles, while ",a" keeps an empty first part.
                String[] domains = domain.split(",");
                if (domains.length > 0) {
                    // Math.random() is below 1, so the cast gives 0 to length − 1. For example,
                    // two domains and 0.7 give 1.4, which selects index 1.
                    downloadUrl = domains[((int) (Math.random() * domains.length))];// 随机取一个域名
                }
            }
        }
        // Also covers an empty domain picked from a split such as ",a".
        if (StringUtils.isEmpty(downloadUrl)) {
            downloadUrl = "https://host.example";
        }
        downloadUrl = downloadUrl + "/invite/register?invitationCode=" + invitationCode;

        return downloadUrl;
    }
}
