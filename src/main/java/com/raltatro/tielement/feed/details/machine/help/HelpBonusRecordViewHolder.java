/*
 * Displays a help bonus record row. Each setter writes one presenter-supplied string into a fixed
 * child view, and the avatar is loaded from its URL into the header image.
 */
package com.raltatro.tielement.feed.details.machine.help;

import android.view.View;
import android.widget.ImageView;

import com.raltatro.tielement.R;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.qualerix.commonlibrary.glide.ImageLoader;

public class HelpBonusRecordViewHolder extends BaseFeedViewHolder<HelpBonusRecordFeedContract.Presenter>
        implements HelpBonusRecordFeedContract.View {

    public HelpBonusRecordViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setHeader(String url) {
        // The image view is looked up by id on every call and not cached in a field, so the holder
        // keeps no view references of its own.
        ImageView header = (ImageView) getView(R.id.iv_header);
        ImageLoader.loadUrl(getContext(), url, header);
    }

    @Override
    public void setNickName(String nickName) {
        setText(R.id.tv_name, nickName);
    }

    @Override
    public void setType(String type) {
        setText(R.id.tv_type, type);
    }

    @Override
    public void setMoney(String money) {
        setText(R.id.tv_money, money);
    }
}
