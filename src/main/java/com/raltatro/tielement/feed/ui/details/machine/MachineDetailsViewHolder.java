/*
 * Draws one machine row and forwards the exchange button to the presenter. Each setter writes one
 * formatted string into a child view, using spans or HTML to highlight the number. Some setters
 * share a target view: machine_num and machine_ti_expend_num each serve both item kinds, so the
 * presenter calls only one of each pair.
 */
package com.raltatro.tielement.feed.ui.details.machine;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import b.n.b.h.j_2;

import com.raltatro.tielement.R;
import com.belratro.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.belratro.commonlibrary.glide.e_2;

public class MachineDetailsViewHolder extends BaseFeedViewHolder<MachineDetailsFeedContract.Presenter> implements MachineDetailsFeedContract.View {

    public MachineDetailsViewHolder(View itemView) {
        super(itemView);
        // The listener reads mPresenter on click, so the presenter must be bound before the user
        // taps.
        getView(R.id.btn_exchange).setOnClickListener(view -> mPresenter.exchange());
    }

    @Override
    public void setMachineIcon(String url) {
        e_2.b(getContext(), url, (ImageView) getView(R.id.machine_icon));
    }

    @Override
    public void setMachineName(String title) {
        setText(R.id.machine_name, title);
    }

    @Override
    public void setTiTotal(String total) {
        String mTiTotal = getContext().getString(R.string.machine_ti_total);
        String mUnit = getContext().getString(R.string.machine_ti_total_unit);
        SpannableString spannableTotal = new SpannableString(mTiTotal + total + mUnit);
        // The span covers only the number: with a 4-character prefix and total 120, styling runs
        // from 4 to 7, leaving prefix and unit plain. The same range is reused for size, colour
        // and bold.
        spannableTotal.setSpan(new AbsoluteSizeSpan(j_2.c(15.0F)), mTiTotal.length(), mTiTotal.length() + total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableTotal.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0032")), mTiTotal.length(), mTiTotal.length() + total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableTotal.setSpan(new StyleSpan(Typeface.BOLD), mTiTotal.length(), mTiTotal.length() + total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(R.id.machine_ti_total, spannableTotal);
    }

    @Override
    public void setBaseSpeed(String speedEfficiency) {
        setText(R.id.machine_base_speed, getContext().getString(R.string.machine_base_speed_text, speedEfficiency));
    }

    @Override
    public void setMachineNum(String num, String parallelNum) {
        // num is wrapped in a font tag with a fixed highlight color; both values are put into the
        // HTML without escaping, so any markup in them is parsed.
        String mHtml = "矿机数量：<font color='#FF0032'>" + num + "</font>/" + parallelNum;
        // FROM_HTML_MODE_LEGACY is used from API level N on, and the one-argument form on older
        // versions.
        setText(R.id.machine_num, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(mHtml, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(mHtml));
    }

    @Override
    public void setExpendNum(String expendNum) {
        setText(R.id.machine_ti_expend_num, getContext().getString(R.string.machine_expend_num, expendNum));
    }

    @Override
    public void setValidity(String validity) {
        setText(R.id.machine_validity, getContext().getString(R.string.machine_validity, validity));
    }

    @Override
    public void setValidityDate(String date) {
        // Writes into machine_num, the view setMachineNum fills for type 0 items, so the date
        // takes the count's place.
        setText(R.id.machine_num, getContext().getString(R.string.machine_validity_date, date));
    }

    @Override
    public View getRootView() {
        return itemView;
    }

    @Override
    public void showNewNoob(boolean show) {
        // The argument is not read: the marker is always shown and the exchange button hidden.
        setVisible(R.id.machine_noob, true);
        setVisible(R.id.btn_exchange, false);
    }

    @Override
    public void showRightView(boolean show) {
        // The argument is not read; the validity line and exchange button are always hidden.
        setVisible(R.id.machine_validity, false);
        setVisible(R.id.btn_exchange, false);
    }

    @Override
    public void setHasRewardAmount(String rewardAmount) {
        String mHtml = "已产出淘元素：<font color='#FF0032'>" + rewardAmount + "</font>个";
        // Reuses machine_ti_expend_num, the view setExpendNum fills for type 0 items.
        setText(R.id.machine_ti_expend_num, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(mHtml, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(mHtml));
    }
}
