/*
 * Shows the friends screen: a toolbar with a right-side action, a speed line, a tip line and a
 * container that the presenter fills with tabbed friend lists. The activity creates
 * MyFriendsPresenter and puts a placeholder in the speed line, then hands control to
 * presenter.onCreate. The presenter calls back through setSpeedText and setSpeedTip when its data
 * arrives.
 */
package com.raltatro.tielement.ui.friends;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.util.DimenUtils;
import com.qualerix.commonlibrary.widget.ToolbarManager;

//我的好友
@Route(path = "/app/friends")
public class MyFriendsActivity extends BaseMvpActivity<MyFriendsPresenter> implements FriendsView {

    TextView mFriendsSpeed;
    TextView mFriendsDetailsDescription;
    FrameLayout mContainer;
    TextView mTvFriendsSpeedTip;
    Button mBtnInvite;

    @Override
    protected void setupToolbar(ToolbarManager manager) {
        ToolbarManager.ToolbarBuilder builder = manager.getBuilder();
        builder.setTitleRes(R.string.toolbar_title_my_friends);
        builder.setShadowVisible(false);
        builder.setRightTextRes(R.string.toolbar_title_right_my_friends);
        builder.setRightTextColor(R.color.def_black);
        // The right-side text asks the presenter to fetch a friend and open a chat with them;
        // nothing happens if that fetch fails.
        builder.setRightClickListener(v -> presenter.openFriendChat());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_friends;
    }

    @NonNull
    @Override
    public MyFriendsPresenter createPresenter() {
        // The string passed here becomes the id of the channel page in the base class.
        return new MyFriendsPresenter("myFriends");
    }

    @Override
    public void setSpeedText(String speed) {
        String unit = getString(R.string.speed_base_unit);
        String left = getString(R.string.friends_speed);
        // Joins the label, the speed, a space and the unit, and enlarges only the speed part to
        // 20sp. With "--" the span covers the two characters right after the label. speed must not
        // be null.
        SpannableString spannable = new SpannableString(left + speed + " " + unit);
        spannable.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(20)), left.length(), left.length() + speed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mFriendsSpeed.setText(spannable);
    }

    @Override
    public void setSpeedTip(String msg) {
        mTvFriendsSpeedTip.setText(msg);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it uses the bound view fields. The placeholder stays
        // until the presenter's speed request succeeds.
        setSpeedText("--");
        presenter.onCreate();
    }

    public void onViewClicked(View view) {
        // The binding class routes both of these ids to this method; any other id is ignored.
        switch (view.getId()) {
            case R.id.friends_details_description:
                presenter.openHelpPage();
                break;
            case R.id.btn_invite:
                presenter.openInvite();
                break;
            default:
                break;
        }
    }
}
