/*
 * Renders a machine row. The setters turn presenter strings into localized or HTML-styled text and
 * toggle visibility, and the two click listeners forward taps to the presenter. Some setters share
 * a TextView, so for a non-zero type the machine count and cost fields show the expiry date and
 * the produced amount instead.
 */
package com.raltatro.tielement.feed.details.machine;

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

import androidx.annotation.RequiresApi;

import com.raltatro.tielement.R;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.util.DimenUtils;

public class MyMachineViewHolder extends BaseFeedViewHolder<MyMachineFeedContract.Presenter> implements MyMachineFeedContract.View {

    public MyMachineViewHolder(View view) {
        super(view);

        // The listeners read mPresenter at tap time, so whichever presenter is bound then receives
        // the call.
        getView(R.id.btn_exchange).setOnClickListener(v -> mPresenter.exchange());
        getView(R.id.machine_noob).setOnClickListener(v -> {
            mPresenter.machineNoob();
        });
    }

    @Override
    public void setBaseSpeed(String text) {
        setText(R.id.machine_base_speed, getContext().getString(R.string.machine_base_speed_text, text));
    }

    @Override
    public void setExpendNum(String text) {
        setText(R.id.machine_ti_expend_num, getContext().getString(R.string.machine_expend_num, text));
    }

    @Override
    public void setHasRewardAmount(String text) {
        String re = "已产出淘元素：<font color='#FF0032'>" + text + "</font>个";
        // The value appears in red inside fixed label text. Html.fromHtml with
        // FROM_HTML_MODE_LEGACY is used from API 24 (N), and the older single-argument form below
        // that.
        setText(R.id.machine_ti_expend_num, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(re, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(re));
    }

    @Override
    public void setMachineIcon(String url) {
        ImageLoader.loadUrlWithoutPlaceholder(getContext(), url, (ImageView) getView(R.id.machine_icon));
    }

    @Override
    public void setMachineName(String name) {
        setText(R.id.machine_name, name);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void setMachineNum(String curr, String max) {
        String num = "矿机数量：<font color='#FF0032'>" + curr + "</font>/" + max;
        // Marks only the current count in red, so curr 3 and max 5 read as a red 3 followed by /5.
        setText(R.id.machine_num, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(num, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(num));

    }

    @Override
    public void setTiTotal(String number) {
        String key = getContext().getString(R.string.machine_ti_total);
        String value = getContext().getString(R.string.machine_ti_total_unit);

        SpannableString builder = new SpannableString(key + number + value);
        // The three spans cover just the number between key and unit. A 5-character key and the
        // number 120 give the range 5 to 8, shown in 15sp, red and bold.
        builder.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(15)), key.length(), key.length() + number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0032")), key.length(), key.length() + number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), key.length(), key.length() + number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(R.id.machine_ti_total, builder);
    }

    @Override
    public void setValidity(String date) {
        setText(R.id.machine_validity, getContext().getString(R.string.machine_validity_date, date));
    }

    @Override
    public void setValidityDate(String date) {
        // Writes into machine_num, the same view setMachineNum fills, using the validity format
        // string.
        setText(R.id.machine_num, getContext().getString(R.string.machine_validity_date, date));
    }

    @Override
    public void showNewNoob(boolean show) {
        // The noob control and the exchange button are always shown opposite to each other.
        setVisible(R.id.machine_noob, show);
        setVisible(R.id.btn_exchange, !show);
    }

    @Override
    public void showRightView(boolean show) {
        // Hiding this side also hides the exchange button. For type 0, onAttach calls showNewNoob
        // after this, and that call decides the button's final visibility.
        setVisible(R.id.machine_validity, show);
        setVisible(R.id.btn_exchange, show);
    }
}
