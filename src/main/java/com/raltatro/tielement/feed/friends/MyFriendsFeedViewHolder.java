/*
 * Renders a friend row and wires its chat button. The child views are looked up once in field
 * initializers, which Java runs after the superclass constructor has received the item view.
 * setPresenter subscribes the chat button's clicks to the presenter's startChat. The remaining
 * setters fill in text and images and style the two speed labels.
 */
package com.raltatro.tielement.feed.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedViewHolder;
import com.qualerix.commonlibrary.glide.ImageLoader;

import java.util.concurrent.TimeUnit;

public class MyFriendsFeedViewHolder extends BaseFeedViewHolder<MyFriendsFeedContract.Presenter>
        implements MyFriendsFeedContract.View {
    private final ImageView mIvHeader = (ImageView) getView(R.id.iv_header);
    private final TextView mTvName = (TextView) getView(R.id.tv_name);
    private final View mIvChat = getView(R.id.iv_chat);
    private final ImageView mIvState = (ImageView) getView(R.id.iv_state);
    private final TextView mTvHelpSpeed = (TextView) getView(R.id.friends_help_speed);
    private final TextView mTvBaseSpeed = (TextView) getView(R.id.friends_base_speed);

    public MyFriendsFeedViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setPresenter(MyFriendsFeedContract.Presenter presenter) {
        super.setPresenter(presenter);
        //防重复点击
        RxView.clicks(mIvChat).throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    // Called at most once per 1500 ms window, because throttleFirst keeps the
                    // first click and drops the rest until the window ends; for example taps at 0
                    // ms and 800 ms open one chat, and a tap at 1600 ms opens another.
                    presenter.startChat();
                });
    }

    @Override
    public void setHeader(String url) {
        ImageLoader.loadCroppedUrl(getContext(), url, mIvHeader);
    }

    @Override
    public void setNickName(String nickName) {
        mTvName.setText(nickName);
    }

    @Override
    public void setHelpSpeedNumber(String speedNumber) {
        // The speed is a format argument to friends_help_speed_num, which supplies the surrounding
        // text.
        mTvHelpSpeed.setText(getContext().getString(R.string.friends_help_speed_num, speedNumber));
    }

    @Override
    public void setBaseSpeedNumber(String speedNumber) {
        // The base speed is formatted through the speed_unit resource, so the unit text comes from
        // there.
        mTvBaseSpeed.setText(getContext().getString(R.string.speed_unit, speedNumber));
    }

    @Override
    public void setCertifyState(@DrawableRes int resId) {
        mIvState.setImageResource(resId);
    }

    @Override
    public void setMiningDay(String day) {
        // Unlike the name and speed labels, the mining day and candy views are looked up by id on
        // each call instead of being held in fields.
        setText(R.id.tv_mining_days, day);
    }

    @Override
    public void setMiningCandy(String candy) {
        setText(R.id.tv_mining_elements, candy);
    }

    @Override
    public void setMiningState(@DrawableRes int resId) {
        setImageResource(R.id.iv_mining_state, resId);
    }

    @Override
    public void setHelperColor(boolean isPrimary) {
        // A positive help speed gets the primary color and fake bold, and anything else gets the
        // _85 color at normal weight. The speed value and its per-hour label get the same style so
        // that they match.
        @ColorRes int colorId = isPrimary ? R.color.primary : R.color._85;
        @ColorInt int color = ContextCompat.getColor(MyApplication.getAppContext(), colorId);
        TextView textView = (TextView) getView(R.id.friends_help_speed);
        textView.setTextColor(color);
        // Fake bold is set explicitly in both cases, so a row rebound with a zero speed loses the
        // bold left over from an earlier positive one.
        textView.getPaint().setFakeBoldText(isPrimary);
        textView = (TextView) getView(R.id.tv_per_hour_help);
        textView.setTextColor(color);
        textView.getPaint().setFakeBoldText(isPrimary);
    }

    @Override
    public void setBasicColor(boolean isPrimary) {
        // Same styling rule as setHelperColor, applied to the base speed value and its per-hour
        // label.
        @ColorRes int colorId = isPrimary ? R.color.primary : R.color._85;
        @ColorInt int color = ContextCompat.getColor(MyApplication.getAppContext(), colorId);
        TextView textView = (TextView) getView(R.id.friends_base_speed);
        textView.setTextColor(color);
        textView.getPaint().setFakeBoldText(isPrimary);
        textView = (TextView) getView(R.id.tv_per_hour_basic);
        textView.setTextColor(color);
        textView.getPaint().setFakeBoldText(isPrimary);
    }
}
