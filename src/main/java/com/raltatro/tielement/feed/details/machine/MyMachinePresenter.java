/*
 * Drives a machine row. onAttach copies MachineListItemBean fields into the view and picks one of
 * two layouts by the bean's type, and taps on the row start an exchange flow or a route to the
 * withdraw screen. Exchanging is gated by the user's certification status from UserSession and
 * then confirmed in a dialog before the ExchangeApi call. A successful call shows a result dialog
 * and posts an event carrying the new base speed. The tap handlers use mView, which is set only in
 * onAttach, so they rely on the presenter having been attached first.
 */
package com.raltatro.tielement.feed.details.machine;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import androidx.fragment.app.FragmentActivity;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.MachineListItemBean;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.api.exchange.ExchangeApi;
import com.raltatro.tielement.api.exchange.ExchangeApiImpl;
import com.raltatro.tielement.report.ReportUtil;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.raltatro.tielement.widget.SureDialogFragment;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.eventbus.EventBusHelper;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.DimenUtils;
import com.qualerix.commonlibrary.util.DateUtils;

public class MyMachinePresenter extends BaseFeedPresenter implements MyMachineFeedContract.Presenter {

    private ExchangeApi mMachineControllerModel;
    private MyMachineFeedContract.View mView;
    /**
     * Runs after super(bean), so it reads the bean the superclass stored; a bean of another class
     * fails with ClassCastException at construction.
     */
    private MachineListItemBean mBean = (MachineListItemBean) super.mBean;

    public MyMachinePresenter(BaseFeedBean bean) {
        super(bean);
        mMachineControllerModel = new ExchangeApiImpl();
    }

    private void onExchange() {
        // Only the success branch acts; on failure the callback does nothing here.
        mMachineControllerModel.exchangeMachine(mBean.getId(), (success, data, response, error) -> {
            if (success) {

                // With no returned data, the first line is empty and the content is set to an
                // empty string, so the spanned text below is built but not shown.
                String title1 = data == null ? "" : AppContext.getContext().getString(R.string.dialog_content_exchange_success, DateUtils.formatDate(data.getEndTime()));
                String title2 = getContext().getString(R.string.dialog_content_exchange_success_hint);
                SpannableString title = new SpannableString(title1 + "\n" + title2);
                // Shrinks only the hint to 12sp. With a 10-character first line and a 4-character
                // hint, the text is 15 characters long and the span covers indices 11 to 15.
                title.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(12)), title.length() - title2.length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The view's context must be a FragmentActivity, otherwise this cast throws.
                SureDialogFragment.SureDialogBuilder builder = new SureDialogFragment.SureDialogBuilder((FragmentActivity) mView.getContext());
                builder.setIcon(R.mipmap.ic_dialog_succeed_hook);
                builder.setTitle(AppContext.getContext().getString(R.string.dialog_title_exchange_success, mBean.getName()));
                builder.setContent(data == null ? "" : title);
                builder.setConfirmListener((dialog, v) -> dialog.dismissAllowingStateLoss());
                builder.show();
                // Event code 2 carries the new base speed, or an empty string when the response
                // had no data.
                EventBusHelper.post(new Event(2, data != null ? data.getBaseSpeed() : ""));
            }
        });
    }

    @Override
    public void exchange() {
        if (mBean != null) {
            ReportUtil.report(310011, "n", mBean.getName(), "t", mBean.getMachineType());
            // Users without certification get a prompt whose confirm button opens the withdraw
            // route instead of the exchange confirmation.
            if (!UserSession.getInstance().getUserInfo().isCerStatus()) {
                SureDialogFragment.SureDialogBuilder builder = new SureDialogFragment.SureDialogBuilder((FragmentActivity) mView.getContext());
                builder.setIcon(R.mipmap.ic_dialog_exclamation_mark);
                builder.setTitle(AppContext.getContext().getString(R.string.dialog_title_certification));
                builder.setContent(AppContext.getContext().getString(R.string.dialog_content_certification));
                builder.setConfirmText(AppContext.getContext().getString(R.string.dialog_btn_certification));
                builder.setConfirmListener((dialog, v) -> {
                    ReportUtil.report(310013);
                    AppRouter.openWithdraw();
                });
                builder.show();
            } else {
                CancelSureDialog.Builder builder = new CancelSureDialog.Builder((FragmentActivity) mView.getContext());
                builder.setTitle(AppContext.getContext().getString(R.string.dialog_title_exchange_hint, mBean.getName()));
                builder.setMessage(AppContext.getContext().getString(R.string.dialog_content_exchange_hint, mBean.getExchangeAmount() + ""));
                builder.setSureListener((dialog, v) -> {
                    ReportUtil.report(310012, "a", "confim");
                    // The request starts only after the user confirms; cancelling only records the
                    // report.
                    onExchange();
                });
                builder.setCancelListener((dialog, v) -> ReportUtil.report(310012, "a", "cancel"));
                builder.show();
            }
        }
    }

    @Override
    public void machineNoob() {
        // Taps from certified users do nothing here.
        if (!UserSession.getInstance().getUserInfo().isCerStatus()) {
            AppRouter.openWithdraw();
        }
    }

    @Override
    public void onAttach(boolean firstAttach) {
        super.onAttach(firstAttach);
        mView = (MyMachineFeedContract.View) super.mView;
        if (mBean != null) {
            // Concatenation turns a null icon into the text "null" rather than passing null to the
            // loader.
            mView.setMachineIcon(mBean.getIcon() + "");
            mView.setMachineName(mBean.getName());
            mView.setTiTotal(mBean.getTotalReward() + "");
            mView.setBaseSpeed(mBean.getBaseSpeed() + "");

            // Type 0 shows the exchange side with count, cost and validity. Any other type hides
            // it and shows the expiry date and the amount already produced.
            if (mBean.getType() == 0) {
                mView.showRightView(true);
                mView.setMachineNum(mBean.getMachineNum() + "", mBean.getParallelNum() + "");
                mView.setExpendNum(mBean.getExchangeAmount() + "");
                mView.setValidity(mBean.getExpireDay());
                // The machine whose id is the string "1" gets the noob control in place of the
                // exchange button.
                if ("1".equals(mBean.getId())) {
                    mView.showNewNoob(true);
                } else {
                    mView.showNewNoob(false);
                }

            } else {
                mView.showRightView(false);
                mView.setValidityDate(mBean.getExpireDay());
                mView.setHasRewardAmount(mBean.getHasRewardAmount() + "");
            }
        }
    }
}
