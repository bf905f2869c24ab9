/*
 * Writes the presenter's time, reason and reward text into three text views of a power record row.
 * It keeps no state of its own, and no click handlers are set.
 */
package com.raltatro.tielement.feed.ui.details.power;

import android.view.View;

import com.raltatro.tielement.R;
import com.belratro.baselibrary.feed.ui.feed.BaseFeedViewHolder;

public class PowerDetailsViewHolder extends BaseFeedViewHolder<PowerDetailsFeedContract.Presenter> implements PowerDetailsFeedContract.View {

    public PowerDetailsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setTime(String time) {
        setText(R.id.createTime, time);
    }

    @Override
    public void setReasonMsg(String msg) {
        setText(R.id.reasonMsg, msg);
    }

    @Override
    public void setReward(String reward) {
        setText(R.id.reward, reward);
    }
}
