/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up 32 views under the
 * source view by id, casts each one to its widget type and stores it in a field of the fragment.
 * Ten of these views also get a debouncing click listener that forwards to the fragment's
 * onViewClicked. Those ten are kept in this object's own fields as well, so that unbind can later
 * remove their listeners. The object must be built with the fragment and its root view before
 * unbind is called, and unbind works only once: a second call throws.
 */
package com.raltatro.tielement.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;
import com.raltatro.tielement.widget.BubbleView;
import com.raltatro.tielement.widget.CustomHeadView;
import com.raltatro.tielement.widget.EnergyProgressBar;
import com.raltatro.tielement.widget.NumberView;
import com.qualerix.commonlibrary.widget.StopAutoScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled. unbind sets this to null, which is how a repeated unbind
     * call is detected.
     */
    private HomeFragment target;

    /**
     * Clickable views are kept here as well as in the fragment. Each one holds the same view as
     * the matching fragment field, so unbind can still reach it to remove its listener after the
     * fragment fields are nulled.
     */
    private View homeTiSpeedView;
    private View checkBalanceView;
    private View leftBubble1View;
    private View leftBubble2View;
    private View rightBubble1View;
    private View chargeView;
    private View powerWallHeadView;
    private View toolbarRightExplainView;
    private View baseSpeedBtnView;
    private View friendAddSpeedBtnView;

    /**
     * The annotation marks this for the main thread, since it attaches listeners to views.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view. It is looked up untyped first, so the same reference can
        // be cast into the fragment field and also kept for removing the listener later.
        View view;
        // findRequiredView throws IllegalStateException when the id is missing under source, and
        // the description string appears in the message. Binding stops at that point, and fields
        // bound earlier stay set. For example, a layout without home_charge leaves mHomeCharge and
        // every field after it unassigned.
        view = Utils.findRequiredView(source, R.id.home_ti_speed, "field 'mHomeTiSpeed' and method 'onViewClicked'");
        // castView throws IllegalStateException, naming the field, if the found view is not a
        // TextView.
        target.mHomeTiSpeed = Utils.castView(view, R.id.home_ti_speed, "field 'mHomeTiSpeed'", TextView.class);
        homeTiSpeedView = view;
        // The anonymous listener captures target, so the view keeps a reference to the fragment
        // until unbind clears the listener. DebouncingOnClickListener drops a click that arrives
        // before the re-enable posted by the previous click has run, and only then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten clickable views reach this same handler. The passed view is the only
                // thing that tells the sources apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_check_balance, "field 'mHomeCheckBalance' and method 'onViewClicked'");
        target.mHomeCheckBalance = Utils.castView(view, R.id.home_check_balance, "field 'mHomeCheckBalance'", TextView.class);
        checkBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_left_bubble1, "field 'mHomeLeftBubble1' and method 'onViewClicked'");
        target.mHomeLeftBubble1 = Utils.castView(view, R.id.home_left_bubble1, "field 'mHomeLeftBubble1'", BubbleView.class);
        leftBubble1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_left_bubble2, "field 'mHomeLeftBubble2' and method 'onViewClicked'");
        target.mHomeLeftBubble2 = Utils.castView(view, R.id.home_left_bubble2, "field 'mHomeLeftBubble2'", BubbleView.class);
        leftBubble2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_right_bubble1, "field 'mHomeRightBubble1' and method 'onViewClicked'");
        target.mHomeRightBubble1 = Utils.castView(view, R.id.home_right_bubble1, "field 'mHomeRightBubble1'", BubbleView.class);
        rightBubble1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. Views that get no
        // listener need no extra field here, because unbind has nothing to detach from them.
        target.mHomeRightBubble2 = Utils.findRequiredViewAsType(source, R.id.home_right_bubble2, "field 'mHomeRightBubble2'", BubbleView.class);
        target.mHomeRightBubble3 = Utils.findRequiredViewAsType(source, R.id.home_right_bubble3, "field 'mHomeRightBubble3'", BubbleView.class);
        target.mRecyclerViewPower = Utils.findRequiredViewAsType(source, R.id.recycler_view_power_wall, "field 'mRecyclerViewPower'", RecyclerView.class);
        target.mRecyclerViewMineExplain = Utils.findRequiredViewAsType(source, R.id.recycler_view_mine_explain, "field 'mRecyclerViewMineExplain'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.home_charge, "field 'mHomeCharge' and method 'onViewClicked'");
        target.mHomeCharge = Utils.castView(view, R.id.home_charge, "field 'mHomeCharge'", ImageView.class);
        chargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mHomeUsableTime = Utils.findRequiredViewAsType(source, R.id.home_usable_time, "field 'mHomeUsableTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_power_wall_head, "field 'mHomePowerWallHead' and method 'onViewClicked'");
        target.mHomePowerWallHead = Utils.castView(view, R.id.home_power_wall_head, "field 'mHomePowerWallHead'", CustomHeadView.class);
        powerWallHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right_explain, "field 'mToolbarRightExplain' and method 'onViewClicked'");
        target.mToolbarRightExplain = Utils.castView(view, R.id.toolbar_right_explain, "field 'mToolbarRightExplain'", TextView.class);
        toolbarRightExplainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mHomePowerWallLayout = Utils.findRequiredViewAsType(source, R.id.home_power_wall_layout, "field 'mHomePowerWallLayout'", LinearLayout.class);
        target.mHomeMineExplainLayout = Utils.findRequiredViewAsType(source, R.id.home_mine_explain_layout, "field 'mHomeMineExplainLayout'", LinearLayout.class);
        target.mHomeMineExplain = Utils.findRequiredViewAsType(source, R.id.home_mine_explain, "field 'mHomeMineExplain'", CustomHeadView.class);
        target.mHomeMineSpeed = Utils.findRequiredViewAsType(source, R.id.home_mine_speed, "field 'mHomeMineSpeed'", CustomHeadView.class);
        target.mBaseSpeedNum = Utils.findRequiredViewAsType(source, R.id.base_speed_num, "field 'mBaseSpeedNum'", TextView.class);
        target.mFriendAddSpeedNum = Utils.findRequiredViewAsType(source, R.id.friend_add_speed_num, "field 'mFriendAddSpeedNum'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mHomeBall = Utils.findRequiredViewAsType(source, R.id.home_ball, "field 'mHomeBall'", BubbleView.class);
        target.mLayoutTotalTi = Utils.findRequiredViewAsType(source, R.id.layout_total_ti, "field 'mLayoutTotalTi'", NumberView.class);
        view = Utils.findRequiredView(source, R.id.base_speed_btn, "field 'mBaseSpeedBtn' and method 'onViewClicked'");
        target.mBaseSpeedBtn = Utils.castView(view, R.id.base_speed_btn, "field 'mBaseSpeedBtn'", Button.class);
        baseSpeedBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.friend_add_speed_btn, "field 'mFriendAddSpeedBtn' and method 'onViewClicked'");
        target.mFriendAddSpeedBtn = Utils.castView(view, R.id.friend_add_speed_btn, "field 'mFriendAddSpeedBtn'", Button.class);
        friendAddSpeedBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'mIvShadow'", ImageView.class);
        target.mProgressBarEnergy = Utils.findRequiredViewAsType(source, R.id.progress_bar_energy, "field 'mProgressBarEnergy'", EnergyProgressBar.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", StopAutoScrollView.class);
        target.mRecyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'mRecyclerViewGoods'", RecyclerView.class);
        target.mDividendEarningsTitle = Utils.findRequiredViewAsType(source, R.id.dividend_earnings_title, "field 'mDividendEarningsTitle'", TextView.class);
        target.mDividendEarningsUnit = Utils.findRequiredViewAsType(source, R.id.dividend_earnings_unit, "field 'mDividendEarningsUnit'", TextView.class);
        target.mDividendEarningsAmount = Utils.findRequiredViewAsType(source, R.id.dividend_earnings_amount, "field 'mDividendEarningsAmount'", TextView.class);
        target.mDividendEarningsLayout = Utils.findRequiredViewAsType(source, R.id.dividend_earnings_layout, "field 'mDividendEarningsLayout'", LinearLayout.class);
    }

    /**
     * A subclass that overrides unbind must call this version, so that the fragment fields and
     * listeners are still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // target is nulled on the first call, so a repeated unbind throws here instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before anything else so the guard above trips on any later call.
            this.target = null;
            // Nulls each of the 32 fields the constructor assigned, so the fragment no longer
            // holds views from this layout. Fragment code that reads these fields after unbind
            // gets null.
            target.mHomeTiSpeed = null;
            target.mHomeCheckBalance = null;
            target.mHomeLeftBubble1 = null;
            target.mHomeLeftBubble2 = null;
            target.mHomeRightBubble1 = null;
            target.mHomeRightBubble2 = null;
            target.mHomeRightBubble3 = null;
            target.mRecyclerViewPower = null;
            target.mRecyclerViewMineExplain = null;
            target.mHomeCharge = null;
            target.mHomeUsableTime = null;
            target.mHomePowerWallHead = null;
            target.mToolbarRightExplain = null;
            target.mHomePowerWallLayout = null;
            target.mHomeMineExplainLayout = null;
            target.mHomeMineExplain = null;
            target.mHomeMineSpeed = null;
            target.mBaseSpeedNum = null;
            target.mFriendAddSpeedNum = null;
            target.mSmartRefreshLayout = null;
            target.mHomeBall = null;
            target.mLayoutTotalTi = null;
            target.mBaseSpeedBtn = null;
            target.mFriendAddSpeedBtn = null;
            target.mIvShadow = null;
            target.mProgressBarEnergy = null;
            target.mScrollView = null;
            target.mRecyclerViewGoods = null;
            target.mDividendEarningsTitle = null;
            target.mDividendEarningsUnit = null;
            target.mDividendEarningsAmount = null;
            target.mDividendEarningsLayout = null;
            // Removing the listener drops its captured reference to the fragment. The stored view
            // fields are what make this possible, since the fragment's own fields were already
            // nulled above.
            this.homeTiSpeedView.setOnClickListener(null);
            this.homeTiSpeedView = null;
            this.checkBalanceView.setOnClickListener(null);
            this.checkBalanceView = null;
            this.leftBubble1View.setOnClickListener(null);
            this.leftBubble1View = null;
            this.leftBubble2View.setOnClickListener(null);
            this.leftBubble2View = null;
            this.rightBubble1View.setOnClickListener(null);
            this.rightBubble1View = null;
            this.chargeView.setOnClickListener(null);
            this.chargeView = null;
            this.powerWallHeadView.setOnClickListener(null);
            this.powerWallHeadView = null;
            this.toolbarRightExplainView.setOnClickListener(null);
            this.toolbarRightExplainView = null;
            this.baseSpeedBtnView.setOnClickListener(null);
            this.baseSpeedBtnView = null;
            this.friendAddSpeedBtnView.setOnClickListener(null);
            this.friendAddSpeedBtnView = null;
        }
    }
}
