/*
 * Checks the real name that the view supplies, sends it with the view's id through
 * WithdrawRepository, and shows the outcome in a dialog. On success it marks the cached user as
 * certified and offers a confirm button that returns RESULT_OK and finishes the activity. Error
 * code 9005 gets a "cannot withdraw" dialog with no buttons; any other failure shows the error
 * message. The callback casts mView to FragmentActivity, so the view must be an activity, and
 * destroy cancels the repository's work.
 */
package com.raltatro.tielement.ui.withdraw_certify;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.base.BasePresenter;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.bean.WithdrawBodyBean;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.report.ReportUtil;
import com.raltatro.tielement.withdraw.WithdrawRepository;
import com.raltatro.tielement.widget.SureDialogFragment;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.ToastUtils;

public class WithdrawWithNamePresenterImpl extends BasePresenter<WithdrawWithNameView> implements WithdrawWithNamePresenter {
    private final WithdrawRepository api = new WithdrawRepository();

    /**
     * Returns null after a toast when the trimmed name is empty; submit treats null as "send
     * nothing".
     */
    private WithdrawBodyBean buildBody() {
        String realName = mView.getName();
        if (StringUtils.isEmpty(realName)) {
            ToastUtils.showToast(R.string.input_real_name);
            return null;
        }
        return new WithdrawBodyBean(realName, mView.getId());
    }

    @Override
    public void submit() {
        WithdrawBodyBean withdrawBodyBean = buildBody();
        if (withdrawBodyBean == null) {
            return;
        }

        // Only response is read on success, and only error is read on failure.
        api.submitWithdraw(withdrawBodyBean, (success, result, response, error) -> {
            FragmentActivity activity = (FragmentActivity) mView;
            // The outcome is reported as "s" or "e" before any dialog is built, so the 9005 branch
            // is reported too.
            ReportUtil.report(310019, "t", "realName", "r", success ? "s" : "e");
            SureDialogFragment.SureDialogBuilder builder;
            if (success) {
                // The cached user info is written back after setCerStatus(true), so the session
                // holds the certified state.
                UserInfoBean cacheUserInfo = UserSession.getInstance().getUserInfo();
                cacheUserInfo.setCerStatus(true);
                UserSession.getInstance().setUserInfo(cacheUserInfo);

                builder = new SureDialogFragment.SureDialogBuilder(activity);
                builder.setIcon(R.mipmap.ic_dialog_succeed_hook);
                builder.setTitle(R.string.withdraw_success);
                builder.setContent(response.getErrMsg());
                builder.setCancelable(false);
                builder.setCancelableOnTouchOutside(false);
                // This is the only path that finishes the activity. Both dialogs are
                // non-cancellable, and the failure dialog sets no confirm listener.
                builder.setConfirmListener((fragment, v) -> {
                    fragment.dismissAllowingStateLoss();
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                });
            } else {
                // The early return skips the shared builder.show() below, because this case uses
                // its own CancelSureDialog.
                if (error.getCode() == 9005) {
                    CancelSureDialog.Builder noReceiptBuilder = new CancelSureDialog.Builder((FragmentActivity) mView);
                    noReceiptBuilder.setTitleRes(R.string.title_can_not_withdraw);
                    noReceiptBuilder.setMessageRes(R.string.content_can_not_withdraw);
                    noReceiptBuilder.setShowButtons(false);
                    noReceiptBuilder.show();
                    return;
                }
                builder = new SureDialogFragment.SureDialogBuilder(activity);
                builder.setIcon(R.mipmap.ic_dialog_tip);
                builder.setTitle(R.string.withdraw_failure);
                builder.setContent(error.getMessage());
                builder.setCancelable(false);
                builder.setCancelableOnTouchOutside(false);
            }
            builder.show();
        });
    }

    @Override
    public void destroy() {
        // Cancels the repository's work when the presenter is torn down.
        api.cancel();
    }
}
