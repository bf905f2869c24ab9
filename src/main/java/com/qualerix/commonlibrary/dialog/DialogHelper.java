/*
 * Static shortcuts that configure a CancelSureDialog.Builder for common cases, permission
 * explanations and app updates, and show it at once.
 */
package com.qualerix.commonlibrary.dialog;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.Strings;
import com.qualerix.commonlibrary.bean.UpdateBean;
import com.qualerix.commonlibrary.util.Permissions;

/**
 * desc  : 通用弹窗
 */
public class DialogHelper {

    /**
     * 显示权限对话框
     *
     * @param activity   当前Activity
     * @param messageRes 提示消息
     */
    public static void showPermissionDialog(FragmentActivity activity, @StringRes int messageRes) {
        // Sure opens the app's settings page; cancel keeps its default text and just dismisses.
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder(activity);
        builder.setTitleRes(Strings.permission_title);
        builder.setMessageRes(messageRes);
        builder.setSureText(Strings.to_set);
        builder.setSureListener((dialog, rootView) -> Permissions.openAppSettings(activity));
        builder.show();
    }

    /**
     * Same dialog as above, but the caller decides what the sure button does.
     */
    public static void showPermissionDialog(FragmentActivity activity, @StringRes int messageRes, CancelSureDialog.DialogButtonListener sureListener) {
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder(activity);
        builder.setTitleRes(Strings.permission_title);
        builder.setMessageRes(messageRes);
        builder.setSureText(Strings.to_set);
        builder.setSureListener(sureListener);
        builder.show();
    }

    public static void showUpdateDialog(FragmentActivity activity, UpdateBean updateBean) {
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder(activity);
        builder.setTitle(updateBean.getTitle());
        builder.setMessage(updateBean.getDesc());
        // Back presses and outside taps are both off, so the user must press a button; when the
        // update is forced, cancel is hidden and only sure remains.
        builder.setCancelable(false);
        builder.setCancelOnTouchOutside(false);
        builder.setShowButtons(!updateBean.isForce());
        builder.setSureListener((dialog, rootView) -> {
            // Dismisses the update prompt as the download dialog opens, so the two do not stay on
            // screen together.
            dialog.dismissAllowingStateLoss();
            DownloadDialogFragment.show(activity, updateBean.getUrl());
        });
        builder.show();
    }

}
