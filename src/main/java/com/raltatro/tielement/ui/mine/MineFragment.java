/*
 * Shows the user's profile page: nickname, avatar, Tao and money totals, friend and machine
 * badges, a date line and a task wall list. MineFragment_ViewBinding fills the view fields, and
 * initView then sets up pull-to-refresh, the version row and an empty task wall adapter. A
 * MinePresenterImpl pushes data back through the MineView methods; a pull to refresh calls
 * presenter.loadData() and is ended through finishRefresh. Every bound click arrives at
 * onViewClicked, which routes each view id to one presenter action.
 */
package com.raltatro.tielement.ui.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.LazyMvpFragment;

import com.raltatro.tielement.R;
import com.raltatro.tielement.adapter.MineTaskWallAdapter;
import com.raltatro.tielement.bean.config.ConfigBean500101;
import com.raltatro.tielement.h.account.UserSession;
import com.qualerix.baselibrary.widget.BadgeView;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.marker.TypeMarker;
import com.qualerix.commonlibrary.util.DimenUtils;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.SystemUtils;
import com.qualerix.commonlibrary.widget.SettingView;
import com.qualerix.commonlibrary.widget.divider.LinearDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Iterator;
import java.util.List;

/**
 * 我的Fragment
 */
@TypeMarker
public class MineFragment extends LazyMvpFragment<MinePresenterImpl> implements MineView {

    /**
     * These view fields are assigned by MineFragment_ViewBinding before initView runs and are set
     * back to null by its unbind, so they must not be read outside that window.
     */
    TextView mMineNickName;
    ImageView mRightArrow;
    CircleImageView mHead;
    RelativeLayout mMineHeadRoot;
    TextView mMineTaoTotal;
    TextView mMineMoneyTotal;
    TextView mMineSeeDetails;
    SettingView mMineInviteCode;
    SettingView mMineSetting;
    SettingView mMineFeedback;
    SettingView mMineVersionUpdate;
    SmartRefreshLayout mSmartRefreshLayout;
    View mMineInviteCodeLine;
    TextView mMineDate;
    TextView mMineWithdraw;
    LinearLayout mMineMachine;
    LinearLayout mMineOrder;
    LinearLayout mMineFriend;
    BadgeView mMineMachineNum;
    BadgeView mMineFriendNum;
    RecyclerView mRecyclerViewTaskWall;
    LinearLayout mMineTaskWallDef;
    LinearLayout mMineTaskWall;
    LinearLayout mLayoutWallet;
    /**
     * This starts as the empty adapter from setupTaskWall and is replaced by each non-empty
     * showTaskWall call.
     */
    private MineTaskWallAdapter taskWallAdapter;


    private void setupRefresh() {
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        // The registered lambda reloads the whole page through presenter.loadData(); the refresh
        // state is ended only when the presenter calls finishRefresh.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> presenter.loadData());
    }

    /**
     * The items are separated by a 1-unit divider inset 15dp on each side.
     */
    private void setupTaskWall(){
        mRecyclerViewTaskWall.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewTaskWall.addItemDecoration(new LinearDivider.LinearBuilder(getContext())
                .setColor(ContextCompat.getColor(getContext(),R.color.e8))
                .setSize(1)
                .setMargin(DimenUtils.dpToPx(15.0F),DimenUtils.dpToPx(15.0F))
                .build());
        // The adapter is bound with no data so that setInviteCode has an adapter to reach before
        // any config list arrives.
        taskWallAdapter = new MineTaskWallAdapter(getContext(),null);
        taskWallAdapter.bindToRecyclerView(mRecyclerViewTaskWall);
    }

    @Override
    public String getInviteCodeText() {
        return mMineInviteCode.getRightText();
    }

    @Override
    public void handleEvent(Event event) {
        // Events are not handled here; each one is passed straight to the presenter.
        getPresenter().onEvent(event);
    }

    @Override
    public void showTaskWall(List<ConfigBean500101> config500101List){
        if (config500101List != null && config500101List.size() > 0){
            mMineTaskWallDef.setVisibility(View.GONE);
            mRecyclerViewTaskWall.setVisibility(View.VISIBLE);
            // When logged out, entries whose dataId contains "inviteCode" are dropped. For
            // example, with three entries where one dataId holds "inviteCode", two rows are shown.
            // The caller's list is changed in place, so it must be mutable.
            if (!UserSession.getInstance().isLoggedIn()) {
                if (config500101List != null && config500101List.size() > 0) {
                    Iterator iterator = config500101List.iterator();
                    while (iterator.hasNext()) {
                        ConfigBean500101 config500101 = (ConfigBean500101) iterator.next();
                        if (config500101 != null && !StringUtils.isEmpty(config500101.getDataId())
                                && config500101.getDataId().contains("inviteCode")) {
                            iterator.remove();
                        }
                    }
                }
            }
            // A fresh adapter replaces the current one, so an invite code given earlier through
            // setInviteCode reaches only the old adapter.
            taskWallAdapter = new MineTaskWallAdapter(getContext(),config500101List);
            mRecyclerViewTaskWall.setAdapter(taskWallAdapter);
        }else {
            mMineTaskWallDef.setVisibility(View.VISIBLE);
            mRecyclerViewTaskWall.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void showDate(int date) {
        // Only a positive count is shown: 7 is passed into R.string.mine_date as the text "7",
        // while 0 or a negative value hides the line.
        if (date > 0) {
            mMineDate.setText(getString(R.string.mine_date, date + ""));
            mMineDate.setVisibility(View.VISIBLE);
        } else {
            mMineDate.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHead(String head) {
        if (!StringUtils.isEmpty(head)) {
            // getView() must be non-null here, so this may only be called while the fragment's
            // view exists.
            ImageLoader.loadUrl(getView().getContext(), head, mHead);
        } else {
            // A null or empty URL falls back to the default header image.
            mHead.setImageResource(R.mipmap.ic_header);
        }
    }

    @Override
    protected MinePresenterImpl createPresenter() {
        return new MinePresenterImpl();
    }


    @Override
    public void showTaoTotal(String taoTotal) {
        mMineTaoTotal.setText(taoTotal);
    }

    @Override
    public void showFriendNum(int friendNum) {
        // Both badge methods also reapply the 1dp white stroke on every call.
        mMineFriendNum.setBadgeCount(friendNum);
        mMineFriendNum.setStroke(DimenUtils.dpToPx(1.0F), Color.WHITE);
    }

    @Override
    public void showMachineNum(int machineNum) {
        mMineMachineNum.setBadgeCount(machineNum);
        mMineMachineNum.setStroke(DimenUtils.dpToPx(1.0F), Color.WHITE);
    }

    @Override
    public void setInviteCode(String inviteCode) {
        mMineInviteCode.setRightText(inviteCode);
        // Whichever adapter is current gets the code; the null check covers calls made before
        // setupTaskWall has run.
        if (taskWallAdapter != null){
            taskWallAdapter.setInviteCode(inviteCode);
        }

    }

    @Override
    protected void initView(View view) {
        // The order does not matter among these three, but all of them need the bound fields, so
        // they run only after binding.
        setupRefresh();
        // The installed version name is shown with a "V" prefix.
        mMineVersionUpdate.setRightText("V" + SystemUtils.getVersionName());
        setupTaskWall();
    }

    @Override
    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoneyTotal(String moneyTotal) {
        mMineMoneyTotal.setText(moneyTotal);
    }

    @Override
    public void setNickName(String nickName) {
        // Concatenating with "" means a null nickname shows as the text "null".
        mMineNickName.setText("" + nickName);
    }

    /**
     * Each bound clickable view lands here and its id picks one presenter action; an id with no
     * case is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_tao_total:
                presenter.openTiRecords();
                break;
            case R.id.layout_wallet:
                presenter.openWallet();
                break;
            case R.id.mine_head_root:
                presenter.openUserInfo();
                break;
            case R.id.mine_setting:
                presenter.openSettings();
                break;
            case R.id.mine_machine:
                presenter.openMachines();
                break;
            case R.id.mine_order:
                presenter.openOrders();
                break;
            case R.id.mine_friend:
                presenter.openFriends();
                break;
            case R.id.mine_feedback:
                presenter.openFeedback();
                break;
            case R.id.mine_version_update:
                presenter.checkForUpdate();
                break;
            case R.id.mine_invite_code:
                presenter.copyInvitationCode();
                break;

        }
    }

}
