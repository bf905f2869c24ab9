/*
 * Static navigation helpers that build ARouter postcards by route path, attach the extras each
 * destination reads, and navigate. Every navigation passes through the registered interceptors,
 * such as RouterIntercept, so a route listed there as needing login can be redirected to the login
 * page instead of opening. The two chat helpers first run LoginManager's login flow and navigate
 * only when it reports success. The two helpers that take an Activity start their page for a
 * result with a request code.
 */
package com.raltatro.tielement.ui.schema;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raltatro.tielement.login.LoginManager;
import com.qualerix.commonlibrary.util.StringUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class AppRouter {

    public static void openDividendRecord() {
        ARouter.getInstance().build("/app/dividendRecord").navigation();
    }

    public static void openAccountUnbind(Activity activity) {
        // Passing the activity and request code 3 starts the page for a result, so the caller's
        // onActivityResult receives it under code 3.
        ARouter.getInstance().build("/app/accountUnbind").navigation(activity, 3);
    }

    public static void openWithdrawWithName(Activity activity, String name) {
        // Uses request code 2, which differs from the code 3 in openAccountUnbind, so a caller
        // that opens both pages can tell their results apart.
        ARouter.getInstance().build("/app/withdrawWithName")
                .withString("", name)
                .navigation(activity, 2);
    }

    public static void openChat(FragmentActivity activity, ChatInfo chatInfo) {
        // Navigation waits for the login callback; the chat route opens only when the callback's
        // second boolean is true, and nothing happens otherwise.
        LoginManager.getInstance().login(activity, (aBoolean, loginResult) -> {
            if (loginResult) {
                ARouter.getInstance().build("/app/chat")
                        .withSerializable("bean", chatInfo)
                        .navigation();
            }
        });
    }

    public static void openChatWithInfo(FragmentActivity activity, String chatId, String chatName, boolean isGroup) {
        // The ChatInfo is built before login so the callback can capture it; isGroup selects the
        // Group conversation type, and otherwise the one-to-one C2C type is used.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(isGroup ? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(chatId);
        chatInfo.setChatName(chatName);
        // Same gate as openChat: the chat page opens only when the login callback's second flag is
        // true.
        LoginManager.getInstance().login(activity, (hasLogin, isSuccess) -> {
            if (isSuccess) {
                ARouter.getInstance().build("/app/chat")
                        .withSerializable("bean", chatInfo)
                        .navigation();
            }
        });
    }

    public static void openInvitation(String auth) {
        ARouter.getInstance().build("/app/invitation")
                .withString("auth", auth)
                .navigation();
    }

    public static void openWeb(String url, String source) {
        ARouter.getInstance().build("/app/web")
                .withString("url", url)
                .withString("", source)
                .navigation();
    }

    public static void openWebWithReferer(String url, String source, String payReferer) {
        ARouter.getInstance().build("/app/web")
                .withString("url", url)
                .withString("", source)
                .withString("payReferer", payReferer)
                .navigation();
    }

    public static void openGiving() {
        ARouter.getInstance().build("/app/giving")
                .navigation();
    }

    public static void openWechatLogin(String code) {
        ARouter.getInstance().build("/app/wechatLogin").withString("auth", code).navigation();
    }

    public static void openHelpBonusRecords() {
        ARouter.getInstance().build("/app/helpBonusRecord").navigation();
    }

    public static void openMachines(String baseSpeed) {
        ARouter.getInstance().build("/app/machines")
                .withString("baseSpeed", baseSpeed).navigation();
    }

    public static void openLogin() {
        // The login route is itself filtered by RouterIntercept's flag check, so a repeat call
        // while that flag is set is interrupted rather than opening a second login page.
        ARouter.getInstance().build("/app/login")
                .navigation();
    }

    public static void openUpdateInfoInput(String inputInfo) {
        ARouter.getInstance().build("/app/updateInfoInput").withString("updateInfo", inputInfo).navigation();
    }

    public static void openMain() {
        ARouter.getInstance().build("/app/main").navigation();
    }

    public static void openUri(String uri) {
        if (!StringUtils.isEmpty(uri)) {
            // The string is parsed as a URI and routed by ARouter, and an empty string is skipped;
            // a link carrying isLogin=true in its query makes RouterIntercept require login before
            // routing.
            ARouter.getInstance().build(Uri.parse(uri)).navigation();
        }
    }

    public static void openFriends() {
        ARouter.getInstance().build("/app/friends")
                .navigation();
    }

    public static void openWebUrl(String url) {
        // Opens the same web route as openWeb but supplies only the url extra.
        ARouter.getInstance().build("/app/web")
                .withString("url", url).navigation();
    }

    public static void openPowerRecords() {
        ARouter.getInstance().build("/app/powerRecords")
                .navigation();
    }

    public static void openRewardVideo() {
        // This path is in RouterIntercept's login-required list, so a logged-out user is sent to
        // the login page instead; wallet, withdraw, settings, sign and the other listed paths
        // behave the same way.
        ARouter.getInstance().build("/app/rewardVideo")
                .navigation();
    }

    public static void openSettings() {
        ARouter.getInstance().build("/app/setting")
                .navigation();
    }

    public static void openSettingPwd() {
        ARouter.getInstance().build("/app/settingPwd")
                .navigation();
    }

    public static void openActivityImage() {
        ARouter.getInstance().build("/app/activityImage")
                .navigation();
    }

    public static void openSign() {
        ARouter.getInstance().build("/app/sign")
                .navigation();
    }

    public static void openSystemMessage() {
        ARouter.getInstance().build("/app/systemMessage")
                .navigation();
    }

    public static void openTiRecordsList() {
        ARouter.getInstance().build("/app/tiRecords")
                .navigation();
    }

    public static void openUnbindDevice() {
        ARouter.getInstance().build("/app/unbindDevice")
                .navigation();
    }

    public static void openUserInfoPage() {
        ARouter.getInstance().build("/app/userInfo")
                .navigation();
    }

    public static void openWallet() {
        ARouter.getInstance().build("/app/wallet")
                .navigation();
    }

    public static void openWithdraw() {
        ARouter.getInstance().build("/app/withdraw")
                .navigation();
    }
}
