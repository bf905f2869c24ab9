/*
 * Runs the home screen as a lazily created MVP fragment. It builds three lists (power wall tasks,
 * mining rules and a goods grid) and wires pull-to-refresh, load-more and the charge button's
 * gestures to HomePresenterImpl. Data moves both ways through HomeView: the presenter pushes data
 * into the show and set methods, and pulls the bubble views out through the getters. Goods arrive
 * either as a full replacement or as appended pages. The refresh and load-more indicators are each
 * closed by their own view call. A repeating scale pulse on the dividend layout runs from initView
 * until onDestroyView, and the presenter timer is stopped in onDestroy.
 */
package com.raltatro.tielement.ui.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.LazyMvpFragment;

import com.raltatro.tielement.R;
import com.raltatro.tielement.adapter.HomeMineExplainAdapter;
import com.raltatro.tielement.adapter.HomeTaskWallAdapter;
import com.raltatro.tielement.bean.GoodsBean;
import com.raltatro.tielement.bean.TodayInfoBean;
import com.raltatro.tielement.bean.config.ConfigBean100121;
import com.raltatro.tielement.bean.config.ConfigItemBean;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.raltatro.tielement.util.ViewUtils;
import com.raltatro.tielement.widget.BubbleView;
import com.raltatro.tielement.widget.CustomHeadView;
import com.raltatro.tielement.widget.EnergyProgressBar;
import com.raltatro.tielement.widget.GridDividerDecoration;
import com.raltatro.tielement.widget.NumberView;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.marker.TypeMarker;
import com.qualerix.commonlibrary.util.DimenUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.StopAutoScrollView;
import com.qualerix.commonlibrary.widget.decoration.SpaceDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 钛元素-矿仓
 */
@TypeMarker
public class HomeFragment extends LazyMvpFragment<HomePresenterImpl> implements HomeView {

    TextView mDividendEarningsTitle;
    TextView mToolbarRightExplain;
    LinearLayout mDividendEarningsLayout;
    TextView mDividendEarningsUnit;
    TextView mDividendEarningsAmount;
    Button mFriendAddSpeedBtn;
    TextView mFriendAddSpeedNum;
    BubbleView mHomeLeftBubble1;
    BubbleView mHomeLeftBubble2;
    BubbleView mHomeRightBubble1;
    BubbleView mHomeRightBubble2;
    BubbleView mHomeRightBubble3;
    SmartRefreshLayout mSmartRefreshLayout;
    StopAutoScrollView mScrollView;
    EnergyProgressBar mProgressBarEnergy;
    NumberView mLayoutTotalTi;
    TextView mHomeUsableTime;
    ImageView mIvShadow;
    CustomHeadView mHomePowerWallHead;
    BubbleView mHomeBall;
    ImageView mHomeCharge;
    TextView mHomeCheckBalance;
    CustomHeadView mHomeMineExplain;
    LinearLayout mHomeMineExplainLayout;
    Button mBaseSpeedBtn;
    TextView mBaseSpeedNum;
    TextView mHomeTiSpeed;
    CustomHeadView mHomeMineSpeed;
    RecyclerView mRecyclerViewPower;
    RecyclerView mRecyclerViewMineExplain;
    LinearLayout mHomePowerWallLayout;
    RecyclerView mRecyclerViewGoods;

    /**
     * Set when the charge button's long click fires. The touch listener reads it on ACTION_UP to
     * tell a released long press from a tap, then clears it.
     */
    private boolean longPressed;
    private GoodsAdapter goodsAdapter;
    /**
     * This live list is handed out by getRightBubbles. initView fills it with right bubbles 2 and
     * 3.
     */
    private List<BubbleView> bubbles = new ArrayList<>();
    private HomeTaskWallAdapter taskWallAdapter;
    private HomeMineExplainAdapter mineExplainAdapter;
    /**
     * Kept so that onDestroyView can cancel the endlessly repeating pulse.
     */
    private AnimatorSet scaleAnimatorSet;

    /**
     * Lays the goods out in a two-column grid with 1.0F dividers in e8. The adapter starts empty
     * and is filled by showPowerWallGoods (which replaces) or showGoods (which appends). Item
     * clicks go to the presenter with the adapter, view and position.
     */
    private void initGoodsList() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerViewGoods.setLayoutManager(layoutManager);
        GridDividerDecoration.GridDividerBuilder dividerBuilder = new GridDividerDecoration.GridDividerBuilder(getContext());
        dividerBuilder.setHorizontalSpacing(1.0F);
        dividerBuilder.setVerticalSpacing(1.0F);
        dividerBuilder.setColorRes(R.color.e8);
        GridDividerDecoration decoration = dividerBuilder.build();
        mRecyclerViewGoods.addItemDecoration(decoration);

        goodsAdapter = new GoodsAdapter(null);
        goodsAdapter.bindToRecyclerView(mRecyclerViewGoods);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> presenter.onGoodsClick(adapter, view, position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenterImpl createPresenter() {
        return new HomePresenterImpl();
    }

    /**
     * Builds a vertical list of mining rules, separated by 15dp white gaps with 15dp side insets.
     * showConfig supplies its data.
     */
    private void initMineExplainList() {
        mRecyclerViewMineExplain.setLayoutManager(new LinearLayoutManager(getContext()));
        SpaceDecoration.Builder builder = new SpaceDecoration.Builder(getContext());
        builder.color(ContextCompat.getColor(getContext(), R.color.white));
        builder.size(DimenUtils.dpToPx(15.0F));
        builder.horizontal(DimenUtils.dpToPx(15.0F), DimenUtils.dpToPx(15.0F));
        mRecyclerViewMineExplain.addItemDecoration(builder.build());
        mineExplainAdapter = new HomeMineExplainAdapter(null);
        mineExplainAdapter.bindToRecyclerView(mRecyclerViewMineExplain);
    }


    /**
     * Builds the task wall as a vertical list with 1px e8 dividers inset 15dp on each side. Only
     * child-view clicks are forwarded, to presenter.onConfigClick; no item click listener is set
     * here.
     */
    private void initPowerWallList() {
        mRecyclerViewPower.setLayoutManager(new LinearLayoutManager(getContext()));
        SpaceDecoration.Builder builder = new SpaceDecoration.Builder(getContext());
        builder.color(ContextCompat.getColor(getContext(), R.color.e8));
        builder.size(1);
        builder.horizontal(DimenUtils.dpToPx(15.0F), DimenUtils.dpToPx(15.0F));
        mRecyclerViewPower.addItemDecoration(builder.build());

        taskWallAdapter = new HomeTaskWallAdapter(null);
        taskWallAdapter.bindToRecyclerView(mRecyclerViewPower);
        taskWallAdapter.setOnItemChildClickListener(presenter::onConfigClick);
    }

    @Override
    protected void initView(View rootView) {
        presenter.refreshBubbles();

        // The server's task bubbles fill the right bubbles that carry no fixed task.
        bubbles.add(mHomeRightBubble2);
        bubbles.add(mHomeRightBubble3);

        initPowerWallList();
        initMineExplainList();
        // The long click returns whatever tryStartTimer returns. When that is true, the press is
        // consumed and the click listener below does not fire for it.
        mHomeCharge.setOnLongClickListener(v -> {
            longPressed = true;
            return presenter.tryStartTimer();
        });

        // A plain tap calls presenter.onPageShow again.
        mHomeCharge.setOnClickListener(v -> {
            presenter.onPageShow();
        });

        // Returning false lets the view keep its normal click and long-click handling. When a long
        // press is released, prepareRecharge runs once and the flag resets, so the ACTION_UP of a
        // later tap does not trigger it.
        mHomeCharge.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && longPressed) {
                presenter.prepareRecharge();
                longPressed = false;
            }
            return false;
        });

        initRefresh();
        initGoodsList();

        // The pulse starts even if showBonusConfig later hides this layout.
        startScaleAnimation(mDividendEarningsLayout);

    }

    private void initRefresh() {

        mSmartRefreshLayout.setEnableRefresh(true);    //是否启用下拉刷新功能
        mSmartRefreshLayout.setEnableLoadMore(true);    //是否启用上拉加载功能
        // Pull-to-refresh reloads through presenter.initData, and dismissDialog ends the spinner.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.initData();
        });

        // The load-more footer is ended by finishRefresh, which calls finishLoadMore.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.loadMoreGoods());

    }

    @Override
    public boolean isLoading() {
        // Returns true while the goods adapter holds no items, for example before the first page
        // arrives or after setNewData with an empty list.
        return goodsAdapter.getData().size() == 0;
    }

    @Override
    public void finishRefresh() {
        // Ends the load-more footer, not the pull-to-refresh header.
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showEnergy(double energy) {
        // The pattern forces exactly five fraction digits. UP rounds away from zero whenever any
        // later digit is nonzero, so 1.234561 shows 1.23457 and 0.000001 shows 0.00001; a small
        // positive value never drops to 0.00000.
        DecimalFormat df = new DecimalFormat("0.00000");
        df.setMaximumFractionDigits(5);
        df.setRoundingMode(RoundingMode.UP);
        String energyStr = df.format(energy);
        mLayoutTotalTi.setText(energyStr);
    }

    @Override
    public void setPowerWallRange(int currentIndex, int totalCount) {
        mProgressBarEnergy.setProgress(currentIndex, totalCount);
    }

    @Override
    public void showBonusConfig(TodayInfoBean.BonusConfigBean.ParamValueBean bean, String totalBalance) {
        // A null bean leaves the layout, its texts and its click target as they were. Each call
        // replaces the click listener, so a tap opens the url of the latest bean.
        if (bean != null) {
            if (bean.isShow()) {
                mDividendEarningsLayout.setVisibility(View.VISIBLE);
            } else {
                mDividendEarningsLayout.setVisibility(View.GONE);
            }
            mDividendEarningsTitle.setText(bean.getTitle());
            mDividendEarningsUnit.setText(bean.getUnit());
            mDividendEarningsAmount.setText(totalBalance);

            mDividendEarningsLayout.setOnClickListener(view -> AppRouter.openUri(bean.getUrl()));

        }


    }

    @Override
    public void showConfig(ConfigBean100121 codeRes) {
        // The section is shown only when the rule list is non-null and non-empty. Otherwise it is
        // hidden, but the adapter keeps its old items.
        if (codeRes != null && codeRes.getMiningRuleList() != null && codeRes.getMiningRuleList().size() > 0) {
            mHomeMineExplainLayout.setVisibility(View.VISIBLE);
            mineExplainAdapter.setNewData(codeRes.getMiningRuleList());

            // With no title object, the header keeps whatever an earlier call set. The click
            // lambda reads the title url again at the moment of the tap.
            if (codeRes.getMiningRuleTitle() != null) {

                mHomeMineExplain.setHeadTitle(codeRes.getMiningRuleTitle().getTitle());
                mHomeMineExplain.setHeadContent(codeRes.getMiningRuleTitle().getDesc());
                mHomeMineExplain.setOnClickListener(v -> presenter.openSchema(codeRes.getMiningRuleTitle().getUrl()));
            }
        } else {
            mHomeMineExplainLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void handleEvent(Event event) {
        // Events are forwarded to the presenter unchanged.
        getPresenter().onEvent(event);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showToast(resId);
    }

    @Override
    public void showConfigItems(List<ConfigItemBean> list) {
        // A null or empty list hides the power wall but does not clear the items already in the
        // adapter.
        if (list != null && list.size() > 0) {
            mHomePowerWallLayout.setVisibility(View.VISIBLE);
            taskWallAdapter.setNewData(list);
        } else {
            mHomePowerWallLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGoods(List<GoodsBean> goodsInfoList) {
        // Appends one page for load-more, while showPowerWallGoods replaces the whole list.
        goodsAdapter.addData(goodsInfoList);
    }

    @Override
    public void showFriendAddSpeed(String addSpeed) {

        // The formatted text gets the unit appended, and the span covers only that unit suffix.
        // For example, 10 characters of text plus a 4-character unit gives a 12sp span over
        // 10..14.
        String textFriendAddSpeed = getContext().getString(R.string.home_friends_add_speed, addSpeed);
        String unit = getContext().getString(R.string.speed_base_unit);
        SpannableString textSpanned = new SpannableString(textFriendAddSpeed + unit);

        textSpanned.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(12.0F)), textSpanned.length() - unit.length(), textSpanned.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mFriendAddSpeedNum.setText(textSpanned);
    }

    @Override
    public void showPowerWallGoods(List<GoodsBean> goodsInfoList) {
        goodsAdapter.setNewData(goodsInfoList);
    }

    @Override
    public void showSpeed(String speed) {

        String unit = getContext().getString(R.string.speed_base_unit);
        SpannableString textSpanned = new SpannableString(speed + unit);

        // Here the span sizes the speed digits, not the unit, at 11sp from 0 to speed.length().
        // For example, "0.5" followed by the unit gives a span over 0..3.
        textSpanned.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(11.0F)), 0, speed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mHomeTiSpeed.setText(textSpanned);
    }

    /**
     * Starts an infinite animation on the given view; it is cancelled in onDestroyView.
     */
    public void startScaleAnimation(View iv) {
        // Each axis scales from 1.0 to 1.1. With REVERSE, one 1500 ms pass grows and the next
        // shrinks, so a full pulse lasts 3000 ms.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(iv, "scaleX", 1.0f, 1.1f);
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        animatorX.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv, "scaleY", 1.0f, 1.1f);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorY.setRepeatMode(ObjectAnimator.REVERSE);

        AnimatorSet animatorSet = new AnimatorSet();
        // The field is assigned before start, and a second call replaces the reference with the
        // newer set.
        scaleAnimatorSet = animatorSet;
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(1500);
        animatorSet.start();

    }

    @Override
    public void showUsableTimeText(String hoursText) {
        mHomePowerWallHead.setHeadContent(hoursText);
    }

    @Override
    public void showEarnings(String total) {
        mHomeUsableTime.setText(total + "");
    }

    @Override
    public void dismissDialog() {
        // Ends the pull-to-refresh spinner started from initRefresh.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showAddSpeed(String totalSpeed) {
        mHomeMineSpeed.setHeadContent(getString(R.string.home_add_speed, totalSpeed));
    }

    @Override
    public void onDestroyView() {
        // The pulse is cancelled before super so the animator stops driving the view being torn
        // down. Nulling the field lets a recreated view start a fresh set.
        if (scaleAnimatorSet != null) {
            scaleAnimatorSet.cancel();
            scaleAnimatorSet = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stopping the presenter timer is tied to the fragment's own destruction, not to the
        // destruction of its view.
        presenter.stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public BubbleView getLeftBubble1() {
        return mHomeLeftBubble1;
    }

    @Override
    public List<BubbleView> getRightBubbles() {
        // Returns the field itself, so the caller reads and can change the same list.
        return bubbles;
    }

    @Override
    public BubbleView getLeftBubble2() {
        return mHomeLeftBubble2;
    }

    @Override
    public BubbleView getRightBubble1() {
        return mHomeRightBubble1;
    }

    @Override
    public void setBaseSpeed(String baseSpeed) {
        String textBaseSpeed = getString(R.string.home_base_speed, baseSpeed);
        String unit = getContext().getString(R.string.speed_base_unit);
        SpannableString textSpanned = new SpannableString(textBaseSpeed + unit);

        // As in showFriendAddSpeed, only the unit suffix gets the 12sp size.
        textSpanned.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(12.0F)), textSpanned.length() - unit.length(), textSpanned.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBaseSpeedNum.setText(textSpanned);
    }


    /**
     * Dispatches on the view id. Any id not listed falls through to the empty default and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.home_check_balance://钛币余额
                presenter.openHelp();
                break;
            case R.id.friend_add_speed_btn://邀请好友
                presenter.openAddSpeed();
                break;
            case R.id.base_speed_btn:
                presenter.openBaseSpeed();
                break;
            case R.id.home_ti_speed:
                // ViewUtils scrolls the scroll view to bring the mining speed header into view.
                ViewUtils.scrollToView(mScrollView, mHomeMineSpeed);
                break;
            case R.id.home_power_wall_head:
                presenter.openRecharge();
                break;
            case R.id.toolbar_right_explain:
                // This help page opens as a fixed web url through AppRouter rather than through
                // the presenter.
                AppRouter.openWebUrl("https://app.example/help/titanium");
                break;
            default:
        }
    }

}
