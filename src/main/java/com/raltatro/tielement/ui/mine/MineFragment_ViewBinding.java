/*
 * Connects MineFragment's view fields and click handling to an inflated layout. The constructor
 * finds each view by id in source, stores it on the target fragment, and gives each clickable one
 * a debouncing listener that calls target.onViewClicked. Each clickable view is also kept in a
 * private field so that unbind can remove its listener later. The constructor must run after
 * inflation and before the fragment reads any field. unbind may run only once and clears both the
 * fragment's fields and the listeners.
 */
package com.raltatro.tielement.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;
import com.qualerix.baselibrary.widget.BadgeView;
import com.qualerix.commonlibrary.widget.SettingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound; unbind sets it to null, which is how a second unbind call is
   * caught.
   */
  private MineFragment target;

  /**
   * The private View fields keep only the views that got a click listener, so that unbind can
   * reach them again; views without click handling are not stored here.
   */
  private View headRootView;

  private View inviteCodeView;

  private View settingView;

  private View feedbackView;

  private View versionUpdateView;

  private View refreshLayoutView;

  private View machineView;

  private View orderView;

  private View friendView;

  private View walletView;

  private View taoTotalView;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is missing from source or the view
   * has the wrong type, and the quoted description goes into the message. A layout that loses one
   * of these ids therefore fails at bind time and never leaves a null field behind.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Views without clicks are found and cast in one step with findRequiredViewAsType.
    target.mMineNickName = Utils.findRequiredViewAsType(source, R.id.mine_nick_name, "field 'mMineNickName'", TextView.class);
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'mRightArrow'", ImageView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", CircleImageView.class);
    // view is a scratch variable reused for every clickable id: the view is found once, cast into
    // the typed fragment field, saved in its private field and then given a listener.
    View view;
    // The description names both the field and the method, so a failure message shows every use of
    // this id.
    view = Utils.findRequiredView(source, R.id.mine_head_root, "field 'mMineHeadRoot' and method 'onViewClicked'");
    target.mMineHeadRoot = Utils.castView(view, R.id.mine_head_root, "field 'mMineHeadRoot'", RelativeLayout.class);
    headRootView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back on the main
    // thread, so a quick double tap reaches doClick once. The clicked view p0 is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMineTaoTotal = Utils.findRequiredViewAsType(source, R.id.mine_tao_total, "field 'mMineTaoTotal'", TextView.class);
    target.mMineMoneyTotal = Utils.findRequiredViewAsType(source, R.id.mine_money_total, "field 'mMineMoneyTotal'", TextView.class);
    target.mMineSeeDetails = Utils.findRequiredViewAsType(source, R.id.mine_see_details, "field 'mMineSeeDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_invite_code, "field 'mMineInviteCode' and method 'onViewClicked'");
    target.mMineInviteCode = Utils.castView(view, R.id.mine_invite_code, "field 'mMineInviteCode'", SettingView.class);
    inviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mMineSetting' and method 'onViewClicked'");
    target.mMineSetting = Utils.castView(view, R.id.mine_setting, "field 'mMineSetting'", SettingView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "field 'mMineFeedback' and method 'onViewClicked'");
    target.mMineFeedback = Utils.castView(view, R.id.mine_feedback, "field 'mMineFeedback'", SettingView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_version_update, "field 'mMineVersionUpdate' and method 'onViewClicked'");
    target.mMineVersionUpdate = Utils.castView(view, R.id.mine_version_update, "field 'mMineVersionUpdate'", SettingView.class);
    versionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is handled like the rows: typed field, stored view and a listener that
    // forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.mine_refresh_layout, "field 'mSmartRefreshLayout' and method 'onViewClicked'");
    target.mSmartRefreshLayout = Utils.castView(view, R.id.mine_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    refreshLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast is needed here, so mMineInviteCodeLine stays a plain View.
    target.mMineInviteCodeLine = Utils.findRequiredView(source, R.id.mine_invite_code_line, "field 'mMineInviteCodeLine'");
    target.mMineDate = Utils.findRequiredViewAsType(source, R.id.mine_date, "field 'mMineDate'", TextView.class);
    target.mMineWithdraw = Utils.findRequiredViewAsType(source, R.id.mine_withdraw, "field 'mMineWithdraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_machine, "field 'mMineMachine' and method 'onViewClicked'");
    target.mMineMachine = Utils.castView(view, R.id.mine_machine, "field 'mMineMachine'", LinearLayout.class);
    machineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order, "field 'mMineOrder' and method 'onViewClicked'");
    target.mMineOrder = Utils.castView(view, R.id.mine_order, "field 'mMineOrder'", LinearLayout.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_friend, "field 'mMineFriend' and method 'onViewClicked'");
    target.mMineFriend = Utils.castView(view, R.id.mine_friend, "field 'mMineFriend'", LinearLayout.class);
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMineMachineNum = Utils.findRequiredViewAsType(source, R.id.mine_machine_num, "field 'mMineMachineNum'", BadgeView.class);
    target.mMineFriendNum = Utils.findRequiredViewAsType(source, R.id.mine_friend_num, "field 'mMineFriendNum'", BadgeView.class);
    target.mRecyclerViewTaskWall = Utils.findRequiredViewAsType(source, R.id.recycler_view_task_wall, "field 'mRecyclerViewTaskWall'", RecyclerView.class);
    target.mMineTaskWallDef = Utils.findRequiredViewAsType(source, R.id.mine_task_wall_def, "field 'mMineTaskWallDef'", LinearLayout.class);
    target.mMineTaskWall = Utils.findRequiredViewAsType(source, R.id.mine_task_wall, "field 'mMineTaskWall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_wallet, "field 'mLayoutWallet' and method 'onViewClicked'");
    target.mLayoutWallet = Utils.castView(view, R.id.layout_wallet, "field 'mLayoutWallet'", LinearLayout.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_tao_total has no matching fragment field; it is looked up only to attach the
    // listener, so taoTotalView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.layout_tao_total, "method 'onViewClicked'");
    taoTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is copied to a local and this.target is cleared first, so a second call fails with
   * IllegalStateException and does none of the work again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the fragment's hold on the old view tree; fragment code that
    // reads these fields afterwards gets null.
    target.mMineNickName = null;
    target.mRightArrow = null;
    target.mHead = null;
    target.mMineHeadRoot = null;
    target.mMineTaoTotal = null;
    target.mMineMoneyTotal = null;
    target.mMineSeeDetails = null;
    target.mMineInviteCode = null;
    target.mMineSetting = null;
    target.mMineFeedback = null;
    target.mMineVersionUpdate = null;
    target.mSmartRefreshLayout = null;
    target.mMineInviteCodeLine = null;
    target.mMineDate = null;
    target.mMineWithdraw = null;
    target.mMineMachine = null;
    target.mMineOrder = null;
    target.mMineFriend = null;
    target.mMineMachineNum = null;
    target.mMineFriendNum = null;
    target.mRecyclerViewTaskWall = null;
    target.mMineTaskWallDef = null;
    target.mMineTaskWall = null;
    target.mLayoutWallet = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener, and nulling the private fields leaves this binding holding no views.
    headRootView.setOnClickListener(null);
    headRootView = null;
    inviteCodeView.setOnClickListener(null);
    inviteCodeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    versionUpdateView.setOnClickListener(null);
    versionUpdateView = null;
    refreshLayoutView.setOnClickListener(null);
    refreshLayoutView = null;
    machineView.setOnClickListener(null);
    machineView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    taoTotalView.setOnClickListener(null);
    taoTotalView = null;
  }
}
