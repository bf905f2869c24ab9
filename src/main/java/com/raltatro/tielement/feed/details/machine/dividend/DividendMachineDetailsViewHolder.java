/*
 * Binds one dividend-machine detail item by implementing the contract's View, writing into child
 * views looked up by id and forwarding the exchange and help-record clicks to the presenter. Each
 * show method passes true to setGone for its own panel and false for the other two, switching
 * between the exchange, dividending and overdue panels. A fold toggle opens or closes the
 * dividending details and keeps its label in step with that visibility. Amounts are formatted
 * either as HTML with a red font tag or as spans laid over a value inserted at a %s placeholder.
 * setDialogCustomView fills the conditions dialog's inflated layout and picks the visible parts by
 * machine id.
 */
package com.raltatro.tielement.feed.details.machine.dividend;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltatro.tielement.R;
import com.raltatro.tielement.adapter.DialogExchangeConditionsAdapter;
import com.raltatro.tielement.bean.CheckBonusConditionBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.util.DimenUtils;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.widget.decoration.ItemDecorations;

public class DividendMachineDetailsViewHolder extends BaseFeedViewHolder<DividendMachineDetailsFeedContract.Presenter> implements DividendMachineDetailsFeedContract.View {

    /**
     * Listeners are wired once here, and mPresenter is read only when a click happens.
     */
    public DividendMachineDetailsViewHolder(android.view.View itemView) {
        super(itemView);
        getView(R.id.btn_exchange).setOnClickListener(v -> mPresenter.exchange());
        getView(R.id.help_bonus_record).setOnClickListener(v -> mPresenter.helpBonusRecord());
        // The fold label starts from the layout's initial visibility of dividending_info.
        setUnfoldText(isShow());
        // Flips the current state. For example, hidden details become shown and the label switches
        // to 收起 and selected.
        getView(R.id.dividending_unfold).setOnClickListener(v -> {
            boolean isShow =isShow();
            showDividendingInfo(!isShow);
            setUnfoldText(!isShow);
        });

    }

    /**
     * The visibility of dividending_info is the only record of the fold state.
     */
    private boolean isShow() {
        return getView(R.id.dividending_info).getVisibility()==android.view.View.VISIBLE;
    }

    /**
     * Puts str into dfValue at %s and styles the first insertion bold, red and at textSize sp.
     * Every %s is replaced, but only the first is styled. An empty dfValue leaves the view
     * untouched; without %s the template is shown as is. Example: "Total %s coins" with "12" gives
     * "Total 12 coins", styled from 6 to 8.
     */
    private void setDifText(TextView textView, String dfValue,String str,int textSize) {
        if (StringUtils.isEmpty(dfValue)){
            return;
        }
        int fIndex = dfValue.indexOf("%s");
        if (fIndex<0){
            textView.setText(dfValue);
        }else {
            // Assumes str is non-null whenever a %s is present, since its length is read here.
            int eIndex = fIndex+str.length();
            String value = dfValue.replace("%s",str);
            SpannableString text = new SpannableString(value);
            text.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(textSize)),fIndex,eIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0032")), fIndex,eIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new StyleSpan(Typeface.BOLD),fIndex,eIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(text);
        }
    }

    /**
     * true means the details are open, shown by the 收起 label and the selected state.
     */
    private void setUnfoldText(boolean isUnfold) {
        getView(R.id.dividending_unfold_text).setSelected(isUnfold);
        setText(R.id.dividending_unfold_text,isUnfold?"收起":"详情");
    }

    @Override
    public void setBtnValues(boolean enabled, int textRes) {
        setEnabled(R.id.btn_exchange,enabled);
        setText(R.id.btn_exchange, textRes);
    }

    @Override
    public void setDialogCustomView(String machineId,android.view.View v, CheckBonusConditionBean bean) {
        TextView name = v.findViewById(R.id.name);
        TextView time = v.findViewById(R.id.time);
        TextView reward = v.findViewById(R.id.reward);
        TextView tips = v.findViewById(R.id.tips);
        android.view.View helpBounsLayout = v.findViewById(R.id.help_bouns_layout);
        android.view.View exchangeConditions = v.findViewById(R.id.exchange_conditions);
        RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
        name.setText(bean.getMachineName());
        time.setText(bean.getValidTime());
        tips.setText(bean.getTips());
        // Ids other than these three leave tips and the help bonus layout at their layout
        // defaults. Only "102" can show tips, and only when they are non-empty.
        switch (machineId){
            case "101":
                tips.setVisibility(android.view.View.GONE);
                helpBounsLayout.setVisibility(android.view.View.GONE);
                break;
            case "102":
                tips.setVisibility(StringUtils.isEmpty(bean.getTips())?android.view.View.GONE:android.view.View.VISIBLE);
                helpBounsLayout.setVisibility(android.view.View.GONE);
                break;
            case "103":
                tips.setVisibility(android.view.View.GONE);
                helpBounsLayout.setVisibility(android.view.View.VISIBLE);
                break;
        }
        // Setting the raw message first means the view is still updated when setDifText returns
        // early on an empty message.
        reward.setText(bean.getBonusMsg());
        setDifText(reward,bean.getBonusMsg(),bean.getBonusAmount(),20);
        // The conditions section shows only for a non-empty list; a transparent divider gives 5dp
        // gaps between rows.
        if (bean.getCheckList()!=null&&bean.getCheckList().size()>0){
            exchangeConditions.setVisibility(android.view.View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new ItemDecorations.DividerBuilder(getContext())
                    .setColor(ContextCompat.getColor(getContext(), R.color.transparent))
                    .setSpace(DimenUtils.dpToPx(5))
                    .build());
            DialogExchangeConditionsAdapter adapter = new DialogExchangeConditionsAdapter(bean.getCheckList());
            recyclerView.setAdapter(adapter);
        }else {
            exchangeConditions.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void setDividendTotal(String dfValue,String tbNum) {
        // dfValue is a template whose %s is filled with tbNum at 15sp.
        TextView textView = (TextView) getView(R.id.machine_ti_total);
        setDifText(textView,dfValue, tbNum,15);
    }

    @Override
    public void setDividendingDividendTotal(String dividend) {
        // Only the amount and 元 are red; FROM_HTML_MODE_LEGACY is used on API 24 and up, and the
        // one-argument fromHtml below that.
        String html = "累计分红：<font color='#FF0032'>"+dividend+"元</font>";
        setText(R.id.dividending_dividend_total, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html));
    }

    @Override
    public void setDividendingSettlementDate(String settlementDate) {
        setText(R.id.dividending_settlement_date,settlementDate);
    }

    @Override
    public void setDividendingValidityDate(String validityDate) {
        setText(R.id.dividending_validity_date,getContext().getString(R.string.machine_validity_date,validityDate));
    }

    @Override
    public void setExpendNum(String num) {
        setText(R.id.exchange_ti_expend_num,getContext().getString(R.string.machine_expend_num,num));
    }

    @Override
    public void setMachineIcon(String icon) {
        // No placeholder is shown while the URL loads.
        ImageLoader.loadUrlWithoutPlaceholder(getContext(),icon,(ImageView) getView(R.id.machine_icon));
    }

    @Override
    public void setMachineName(String machineName) {
        setText(R.id.machine_name,machineName);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void setMachineNum(String num,String tbNum) {
        // Only num is red and tbNum follows a slash; for example, "3" and "10" read 矿机数量：3/10 with
        // 3 in red.
        String html = "矿机数量：<font color='#FF0032'>"+num+"</font>/"+tbNum;
        setText(R.id.exchange_machine_num, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html));
    }

    @Override
    public void setOverdueDividendTotal(String dividend) {
        // Same markup as the dividending total, written to the overdue panel's view.
        String html = "累计分红：<font color='#FF0032'>" + dividend + "元</font>";
        setText(R.id.dividend_overdue_dividend_total, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html));
    }

    @Override
    public void setOverdueValidityDate(String validityDate) {
        setText(R.id.dividend_overdue_validity_date,getContext().getString(R.string.machine_validity_date,validityDate));
    }

    @Override
    public void setValidity(String validity) {
        // All three validity setters share machine_validity_date and differ only in the view they
        // write to.
        setText(R.id.exchange_validity_date,getContext().getString(R.string.machine_validity_date,validity));
    }

    @Override
    public void showDividending() {
        setGone(R.id.dividend_exchange_layout, false);
        setGone(R.id.dividend_dividending_layout, true);
        setGone(R.id.dividend_overdue_layout, false);
    }

    @Override
    public void showDividendingInfo(boolean isShow) {
        // Passing true shows the details, which keeps the toggle consistent with isShow().
        setGone(R.id.dividending_info, isShow);
    }

    @Override
    public void showExchange() {
        setGone(R.id.dividend_exchange_layout, true);
        setGone(R.id.dividend_dividending_layout, false);
        setGone(R.id.dividend_overdue_layout, false);
    }

    @Override
    public void showHelpBonusRecord(boolean isShow) {
        // Passing true shows the help record link.
        setGone(R.id.help_bonus_record,isShow);
    }

    @Override
    public void showOverdue() {
        setGone(R.id.dividend_exchange_layout, false);
        setGone(R.id.dividend_dividending_layout, false);
        setGone(R.id.dividend_overdue_layout, true);
    }
}
