/*
 * Shows an element details row by writing the presenter's reward, time and reason strings into
 * three text views by id. It holds no state of its own.
 */
package com.raltatro.tielement.feed.details.tao;

import android.view.View;

import com.raltatro.tielement.R;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;

public class TaoElementDetailsViewHolder extends BaseFeedViewHolder<TaoElementDetailsFeedContract.Presenter>
        implements TaoElementDetailsFeedContract.View{

    public TaoElementDetailsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setReward(String candy) {
        setText(R.id.reward, candy);
    }

    @Override
    public void setTime(String time) {
        setText(R.id.createTime, time);
    }

    @Override
    public void setReasonMsg(String reasonMsg) {
        setText(R.id.reasonMsg, reasonMsg);
    }
}
