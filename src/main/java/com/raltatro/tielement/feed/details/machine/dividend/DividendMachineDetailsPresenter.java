/*
 * Runs a dividend-machine detail feed item. In onAttach it pushes the machine bean's values into
 * the view and picks one of three panels from the bean's type. Clicking exchange first reports the
 * click. An uncertified user is then asked to certify; otherwise the bonus conditions are fetched
 * and shown in a confirm dialog whose body the view fills in. Confirming calls the exchange API,
 * and on success it closes that dialog, shows a success dialog and posts an event. exchange uses
 * mView, which is only assigned in onAttach, so it relies on the item being attached first.
 */
package com.raltatro.tielement.feed.details.machine.dividend;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.raltatro.tielement.R;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.api.exchange.ExchangeApi;
import com.raltatro.tielement.api.exchange.ExchangeApiImpl;
import com.raltatro.tielement.report.ReportUtil;
import com.raltatro.tielement.bean.MachineListItemBean;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.raltatro.tielement.widget.SureDialogFragment;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.eventbus.EventBusHelper;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.DateUtils;
import com.qualerix.commonlibrary.util.DimenUtils;

public class DividendMachineDetailsPresenter extends BaseFeedPresenter implements DividendMachineDetailsFeedContract.Presenter {

    /**
     * Null until onAttach copies it from the base class field.
     */
    private DividendMachineDetailsFeedContract.View mView;
    /**
     * The feed bean cast once in the constructor; a feed bean of another type makes the cast throw
     * ClassCastException.
     */
    private MachineListItemBean mBean;
    /**
     * One API client per presenter, used for both the condition check and the exchange itself.
     */
    private ExchangeApi mMachineControllerModel = new ExchangeApiImpl();

    public DividendMachineDetailsPresenter(BaseFeedBean bean) {
        super(bean);
        mBean = (MachineListItemBean) super.mBean;
    }

    /**
     * Reached from the conditions dialog's confirm button. The dialog is closed only on success,
     * so a failed call leaves it open and shows nothing more. machineId picks the end-time format:
     * "101" uses formatWith with dateFormat, and any other id uses formatDate.
     */
    private void onExchange(DialogFragment dialogFragment, String machineId) {
        mMachineControllerModel.exchangeMachine(mBean.getId(), (isSuccess,bean,response, errorMsg) -> {
            if (isSuccess) {
                if (dialogFragment != null) {
                    dialogFragment.dismissAllowingStateLoss();
                }
                // A success with a null bean shows no content (see the null checks below).
                String content = bean == null ? "" : AppContext.getContext().getString(R.string.dialog_content_dividend_exchange_success,"101".equals(machineId) ? DateUtils.formatWith(bean.getEndTime(), DateUtils.dateFormat) : DateUtils.formatDate(bean.getEndTime()));
                String contentHint = getContext().getString(R.string.dialog_content_exchange_success_hint);
                // The hint goes on its own line, and the span starts at total length minus hint
                // length so only the hint is drawn at 12sp. For example, 20 content chars and a
                // 10-char hint give 31 chars with a span from 21 to 31.
                SpannableString text = new SpannableString(content+"\n"+contentHint);
                text.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(12)), text.length() - contentHint.length(),text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Built on the view's context cast to FragmentActivity, so the item must sit in a
                // FragmentActivity.
                new SureDialogFragment.SureDialogBuilder((FragmentActivity) mView.getContext())
                        .setIcon(R.mipmap.ic_dialog_succeed_hook)
                        .setTitle(AppContext.getContext().getString(R.string.dialog_title_exchange_success,mBean.getName()))
                        .setContent(bean==null?"":text)
                        .setConfirmListener((dialog, button) -> dialog.dismissAllowingStateLoss())
                        .show();
                // Posted after the dialog is shown, carrying the returned base speed, or an empty
                // string when the bean is null.
                EventBusHelper.post(new Event(2,bean!=null? bean.getBaseSpeed():""));
            }
        });
    }

    @Override
    public void exchange() {
        // Without a bean there is no id to send, so the click is dropped before anything is
        // reported.
        if (mBean == null) {
            return;
        }
        // Reported before the certification check, so the click is counted even when the user is
        // sent to certify instead.
        ReportUtil.report(310011, "n", mBean.getName(), "t", mBean.getMachineType());
        // Uncertified users only get the certification dialog, whose confirm reports and calls
        // AppRouter.openWithdraw; no API call is made for them.
        if (!UserSession.getInstance().getUserInfo().isCerStatus()) {
            new SureDialogFragment.SureDialogBuilder((FragmentActivity) mView.getContext())
                    .setIcon(R.mipmap.ic_dialog_exclamation_mark)
                    .setTitle(AppContext.getContext().getString(R.string.dialog_title_certification))
                    .setContent(AppContext.getContext().getString(R.string.dialog_content_certification))
                    .setConfirmText(AppContext.getContext().getString(R.string.dialog_btn_certification))
                    .setConfirmListener((dialog, button) -> {
                        ReportUtil.report(310013);
                        AppRouter.openWithdraw();
                    })
                    .show();
        } else {
            // The conditions dialog appears only when the check succeeds with a non-null bean;
            // otherwise nothing is shown.
            mMachineControllerModel.checkBonusCondition(mBean.getId(), (isSuccess, bean, response,errorMsg) -> {
                if (isSuccess&&bean!=null) {
                    // The builder inflates the layout and hands it to the view together with the
                    // id and bean, so the view decides how the conditions are drawn.
                    new SureDialogFragment.SureDialogBuilder((FragmentActivity) mView.getContext())
                            .setContentLayout(R.layout.dialog_dividend_machine, view -> mView.setDialogCustomView(mBean.getId(),view,bean))
                            .setConfirmText(R.string.immediately_exchange)
                            .setConfirmListener((dialog, button) -> {
                                ReportUtil.report(310012, "a", "confim");
                                // The dialog is passed on so onExchange can dismiss it once the
                                // exchange succeeds.
                                onExchange(dialog, mBean.getId());
                            })
                            .show();
                }
            });

        }
    }

    @Override
    public void helpBonusRecord() {
        AppRouter.openHelpBonusRecords();
    }

    @Override
    public void onAttach(boolean isFirstAttach) {
        // mView is read from the base class field only after super.onAttach has run.
        super.onAttach(isFirstAttach);
        mView = (DividendMachineDetailsFeedContract.View) super.mView;
        if (mBean != null) {
            // Concatenating with "" turns a null icon into the string "null" rather than passing
            // null.
            mView.setMachineIcon(mBean.getIcon()+"");
            mView.setMachineName(mBean.getName());
            mView.setDividendTotal(mBean.getTotalRewardMsg(),mBean.getTotalRewardTips()+"");
            // Types other than 0, 1 and 2 leave the panels as they were and set only the icon,
            // name and total above.
            switch (mBean.getType()){
                //兑换
                case 0:
                    mView.showExchange();
                    mView.setMachineNum(mBean.getMachineNum()+"",mBean.getParallelNum()+"");
                    mView.setValidity(mBean.getExpireDay());
                    mView.setExpendNum(mBean.getExchangeAmount()+"");
                    // Only type 0 touches the button here, enabling it with the exchange label.
                    mView.setBtnValues(true, R.string.exchange);
                    break;
                //分红中
                case 1:
                    mView.showDividending();
                    mView.setDividendingDividendTotal(mBean.getHasRewardAmount()+"");
                    mView.setDividendingValidityDate(mBean.getExpireDay()+"");
                    mView.setDividendingSettlementDate(mBean.getBonusMsg()+"");
                    // The help record link is shown only for the machine whose id is "103".
                    mView.showHelpBonusRecord("103".equals(mBean.getId()));
                    break;
                //过期
                case 2:
                    mView.showOverdue();
                    mView.setOverdueValidityDate(mBean.getExpireDay()+"");
                    mView.setOverdueDividendTotal(mBean.getHasRewardAmount()+"");
                    break;

            }
        }
    }
}
