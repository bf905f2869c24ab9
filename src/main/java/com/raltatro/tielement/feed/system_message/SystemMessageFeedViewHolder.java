/*
 * Row view for a system message. It looks up the title and origin text views once in the
 * constructor and writes the strings the presenter supplies into them. getAdapterPosition, which
 * the contract requires, is inherited rather than declared here.
 */
package com.raltatro.tielement.feed.system_message;

import android.view.View;
import android.widget.TextView;

import com.raltatro.tielement.R;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;

public class SystemMessageFeedViewHolder extends BaseFeedViewHolder<SystemMessageFeedContract.Presenter> implements SystemMessageFeedContract.View {

    private final TextView mTvTitle;
    private final TextView mTvOrigin;

    public SystemMessageFeedViewHolder(View itemView) {
        super(itemView);
        mTvTitle = (TextView) getView(R.id.tv_title);
        mTvOrigin = (TextView) getView(R.id.tv_origin);
    }

    @Override
    public void setTimeAndOriginal(String timeAndOriginal) {
        // tv_origin receives the combined time and origin text, not the origin alone.
        mTvOrigin.setText(timeAndOriginal);
    }

    @Override
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }
}
