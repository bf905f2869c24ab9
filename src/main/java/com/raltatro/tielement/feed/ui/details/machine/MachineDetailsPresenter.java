/*
 * Binds one machine item of a feed to its row and runs the exchange flow. The constructor takes
 * the item from the base presenter, and onAttach later fills the view. Type 0 items show count,
 * cost and validity; any other type shows a date and the amount produced. exchange opens a confirm
 * dialog whose button calls the controller model. On success it shows a result dialog and passes
 * an Event with code 2 to a_2.a.
 */
package com.raltatro.tielement.feed.ui.details.machine;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import androidx.fragment.app.c_2;

import b.n.b.c.i_2;
import b.n.b.c.k_2;
import b.n.b.e.a_2;
import b.n.b.h.j_2;
import b.n.b.h.t;
import b.n.b.h.u;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.MachineListItemBean;
import com.raltatro.tielement.f.h.e_2;
import com.raltatro.tielement.f.h.f_2;
import com.belratro.baselibrary.feed.bean.BaseFeedBean;
import com.belratro.baselibrary.feed.ui.feed.d_2;
import com.belratro.commonlibrary.bean.Event;

public class MachineDetailsPresenter extends d_2
        implements MachineDetailsFeedContract.Presenter {

    private MachineDetailsFeedContract.View mView;
    private e_2 mMachineControllerModel;
    private MachineListItemBean mBean;

    /**
     * The feed bean must be a MachineListItemBean, or the cast throws ClassCastException when the
     * row is built.
     */
    public MachineDetailsPresenter(BaseFeedBean bean) {
        super(bean);
        mMachineControllerModel = new f_2();
        mBean = (MachineListItemBean) super.mBean;
    }

    @Override
    public void onAttach(boolean handBack) {
        super.onAttach(handBack);
        // The view is only known after the base onAttach, so the cast happens here rather than in
        // the constructor.
        mView = (MachineDetailsFeedContract.View) super.mView;
        if (mBean != null) {
            // Adding an empty string turns each value into text; a null reference becomes the
            // literal text null.
            mView.setMachineIcon(mBean.getIcon() + "");
            mView.setMachineName(mBean.getName());
            mView.setTiTotal(mBean.getTotalReward() + "");

            mView.setBaseSpeed(mBean.getBaseSpeed() + "");
            // Type 0 fills the count, cost and validity fields; every other type fills the date
            // and produced amount and hides the validity line and button.
            if (mBean.getType() == 0) {
                mView.setMachineNum(mBean.getMachineNum() + "", mBean.getParallelNum() + "");
                mView.setExpendNum(mBean.getExchangeAmount() + "");
                mView.setValidity(mBean.getExpireDay());
                // The name is checked with t.a before contains, and only a name holding the fixed
                // substring calls showNewNoob.
                if (!t.a(mBean.getName()))
                    if (mBean.getName().contains("新手")) mView.showNewNoob(true);
            } else {
                mView.setValidityDate(mBean.getExpireDay());
                mView.setHasRewardAmount(mBean.getHasRewardAmount() + "");
                mView.showRightView(false);
            }
        }
    }

    /**
     * 兑换矿机
     */
    @Override
    public void exchange() {
        // Without a bean there is no id or amount to exchange, so nothing opens.
        if (mBean == null) return;
        i_2.a_2 mDialogBuilder = new i_2.a_2((c_2) mView.getContext());
        mDialogBuilder.b(b.n.b.h.c_2.a().getString(R.string.dialog_title_exchange_hint, mBean.getName()));
        mDialogBuilder.a(b.n.b.h.c_2.a().getString(R.string.dialog_content_exchange_hint, mBean.getExchangeAmount()));
        // The confirm button calls the model with an empty first argument and the machine id;
        // nothing happens on failure.
        mDialogBuilder.b((dialog, view) -> mMachineControllerModel.c("", mBean.getId(), (success, bean, response, msg) -> {
            if (success) {
                String upTime = bean == null ? "" : u.a(bean.getEndTime());
                String msgTail = getContext().getString(R.string.dialog_content_exchange_success_hint);
                String result = b.n.b.h.c_2.a().getString(R.string.dialog_content_exchange_success, upTime) + "\n" + msgTail;
                SpannableString spannableResult = new SpannableString(result);
                // The smaller size applies only to the trailing hint: if result is 30 characters
                // and msgTail is 8, the span covers 22 to 30.
                spannableResult.setSpan(new AbsoluteSizeSpan(j_2.c(12.0F)), result.length() - msgTail.length(), result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                k_2.a_2 mDialogSuccess = new k_2.a_2((c_2) mView.getContext());
                mDialogSuccess.c(R.mipmap.ic_succeed_hook);
                mDialogSuccess.b(b.n.b.h.c_2.a().getString(R.string.dialog_title_exchange_success, mBean.getName()));
                mDialogSuccess.a(bean == null ? "" : spannableResult);
                mDialogSuccess.a((dialog1, view1) -> dialog1.S());
                mDialogSuccess.a();
                // The event carries the new base speed, or null when the response had no bean.
                a_2.a(new Event(2, bean == null ? null : bean.getBaseSpeed()));
            }
        }));
        // Called after the builder is set up, so the dialog uses the title, content and button set
        // above.
        mDialogBuilder.a();
    }
}
