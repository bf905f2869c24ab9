/*
 * Binds a wallet flow row. Each setter writes its text into one TextView of the row layout
 * (tv_title, tv_money or tv_time), and the presenter decides the wording.
 */
package com.raltatro.tielement.feed.capital_flow;

import android.view.View;

import com.raltatro.tielement.R;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;

/**
 * Description :钱包
 * 流水
 */
public class WalletFeedViewHolder extends BaseFeedViewHolder<CapitalFlowFeedContract.Presenter> implements CapitalFlowFeedContract.View {

    public WalletFeedViewHolder(View view) {
        super(view);
    }



    @Override
    public void setMoney(String text) {
        setText(R.id.tv_money, text);
    }

    @Override
    public void setTime(String text) {
        setText(R.id.tv_time, text);
    }

    @Override
    public void setTitle(String text) {
        setText(R.id.tv_title, text);
    }
}
