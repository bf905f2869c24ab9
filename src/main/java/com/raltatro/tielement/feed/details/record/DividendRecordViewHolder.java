/*
 * Displays a dividend record row. The icon is loaded from its URL into the header image, and the
 * name, machine count and reward go into text views by id, with nothing cached between calls.
 */
package com.raltatro.tielement.feed.details.record;

import android.view.View;
import android.widget.ImageView;

import com.raltatro.tielement.R;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.qualerix.commonlibrary.glide.ImageLoader;

public class DividendRecordViewHolder extends BaseFeedViewHolder<DividendRecordFeedContract.Presenter>
        implements DividendRecordFeedContract.View {

    public DividendRecordViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setIcon(String url) {
        // Uses the loader call without a placeholder, unlike the help bonus row, which uses plain
        // loadUrl.
        ImageLoader.loadUrlWithoutPlaceholder(getContext(),
                url, (ImageView) getView(R.id.iv_header));
    }

    @Override
    public void setName(String name) {
        setText(R.id.tv_name, name);
    }

    @Override
    public void setMachineNum(String machineNum) {
        setText(R.id.machine_num, machineNum);
    }

    @Override
    public void setRewardNum(String rewardNum) {
        setText(R.id.reward_num, rewardNum);
    }
}
