/*
 * Drives the home page: it loads today's info, config entries and goods, binds them to the view,
 * and runs two clocks over one shared remaining-time value. A CountDownTimer ticks the stored
 * seconds down and accrues reward at the per-hour speed, while a fast Flowable animation adds time
 * as it spends usable power units. tryStartTimer snapshots time and power and starts the
 * animation; prepareRecharge marks that the animation should end in a recharge request, whose
 * reply resets time and power and restarts the countdown. A load counter closes the loading dialog
 * once the requests started by a refresh have answered.
 */
package com.raltatro.tielement.ui.home;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.GoodsBean;
import com.raltatro.tielement.bean.RewardBean;
import com.raltatro.tielement.bean.TodayInfoBean;
import com.raltatro.tielement.bean.config.ConfigBean100121;
import com.raltatro.tielement.bean.config.ConfigItemBean;
import com.raltatro.tielement.bean.event.LoginEventBean;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.config.ConfigApi;
import com.raltatro.tielement.config.ConfigReader;
import com.raltatro.tielement.config.ConfigService;
import com.raltatro.tielement.api.coupon.CouponApiImpl;
import com.raltatro.tielement.api.exchange.ExchangeApi;
import com.raltatro.tielement.api.exchange.ExchangeApiImpl;
import com.raltatro.tielement.report.ReportUtil;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.raltatro.tielement.util.BigDecimalUtils;
import com.raltatro.tielement.widget.BubbleView;
import com.raltatro.tielement.widget.SureDialogFragment;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.glide.GlideWith;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.DateUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.lordara.push.PushHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomePresenterImpl extends BasePresenter<HomeView> implements HomePresenter {

    /******************************************* 功率仓 *****************************************/
    /**
     * 总功率时间(12个小时)
     */
    private int maxHours = 12;
    /**
     * Full bar in seconds: 12 × 60 × 60 = 43200. It is computed once when the object is built, so
     * a later change to maxHours updates neither this value nor fullThreshold.
     */
    private int maxPowerSeconds = maxHours * 60 * 60;
    /**
     * Remaining charge in seconds. It is written by countdown ticks, animation ticks and recharge
     * or today-info replies, and the bar and earnings text are drawn from it.
     */
    private volatile int remainTime;

    /**
     * Subscription of the fill animation; it is disposed when a run ends, when a recharge cuts the
     * run short, or through stopTimer.
     */
    private Disposable timerDisposable;
    /**
     * True when the latest animation tick hit the cap; checkPowerState reads it to decide whether
     * to recharge at once.
     */
    private boolean reachedMax;
    //满电阈值，比总时长少一分钟
    private int fullThreshold = maxPowerSeconds - 60;
    //间隔时间
    private int intervalSeconds = 30;
    //开始操作时保存的剩余时间和可用次数
    private int savedRemain;
    /**
     * Snapshot of power, taken together with savedRemain in onPageShow and tryStartTimer; the full
     * and empty checks run against these snapshots, not the live values.
     */
    private int savedPower;
    //可用次数
    private int power;
    //为true时，计时结束后发起充电请求
    private boolean collectingReward;

    /**
     * Last successful today-info reply, or null until one arrives; in that case reward accrual is
     * skipped and the base-speed route gets a placeholder.
     */
    private TodayInfoBean todayInfo;

    /**
     * At most one countdown is kept; startCountDown cancels the previous one before building a new
     * one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Accrued reward shown on the page, reset from each today-info reply and grown by
     * accumulateReward on every countdown tick.
     */
    private double rewardCandy;

    private ExchangeApi dataSource = new ExchangeApiImpl();

    /**************************************** 成员变量初始化 **********************************************/
    private int goodsPage;
    /**
     * Load callbacks received since the last dismissal, compared against refreshTotal.
     */
    private int loadCount;
    /**
     * How many loads the current refresh waits for before hiding the dialog: 2 for configs and
     * today info, 3 when goods are requested too.
     */
    private int refreshTotal = 2;
    private final ConfigApi configLoader = new ConfigService();
    private final CouponApiImpl goodsLoader = new CouponApiImpl();

    /**
     * 按每秒速度累加奖励
     */
    private void accumulateReward() {
        if (todayInfo != null) {
            // Speeds are per hour, so each one-second tick adds a 3600th of their sum: base 30
            // plus add 6 gives 36 / 3600 = 0.01 per tick.
            rewardCandy += (todayInfo.getAddSpeed() + todayInfo.getBaseSpeed()) / 3600.0;
            getView().showEnergy(rewardCandy);
        }
    }

    /**
     * 停止倒计时
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 每10毫秒增加60秒剩余时间，显示剩余时间条和可用次数
     */
    private void startPowerTimer() {
        // Emits 1 to power × 30 at 10 ms steps with no initial delay, so each power unit spans 30
        // ticks; with power 2 the run has 60 ticks and lasts about 0.6 s.
        timerDisposable = Flowable.intervalRange(1, power * intervalSeconds, 0, 10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Each tick adds 60 s, capped at 43200; starting from 0, tick 30 shows 1800 s,
                    // so one power unit equals 30 minutes of charge.
                    remainTime = remainTime + 60 >= maxPowerSeconds ? maxPowerSeconds : remainTime + 60;
                    showProgress(remainTime, maxPowerSeconds);
                    reachedMax = remainTime == maxPowerSeconds;
                    // A unit is spent on every 30th tick, or on the tick that hits the cap.
                    // Example with power 2 starting from 0: tick 30 leaves power 1 and the run
                    // goes on; tick 60 leaves 0 and the run ends.
                    if (aLong % intervalSeconds == 0 || reachedMax) {
                        //每满一个间隔，可用次数减一
                        power -= 1;
                        // When the bar is full or the units are used up, the run ends, and the
                        // recharge is sent only if prepareRecharge set collectingReward.
                        // Otherwise, with units left, a set collectingReward ends the run early at
                        // this unit boundary and recharges.
                        if (reachedMax || power <= 0) {
                            // 充电
                            if (collectingReward) {
                                // savedRemain and savedPower hold the values snapshotted before
                                // the run began.
                                rechargePower(savedRemain, savedPower);
                            }
                            // 停止计时
                            timerDisposable.dispose();
                        } else if (collectingReward) {
                            // 充电
                            rechargePower(savedRemain, savedPower);
                            // 停止计时
                            timerDisposable.dispose();
                        }
                    }
                    // Shows the units left after this tick, including ticks between unit
                    // boundaries.
                    getView().showUsableTimeText("" + power);
                });

    }

    /**
     * 设置气泡右侧1
     */
    private void setupBubbles() {
        // Static rewards and targets for three fixed bubbles, applied on every refreshBubbles
        // call.
        getView().getRightBubble1().setBubbleBg(R.mipmap.bg_orange_bubble);
        getView().getRightBubble1().setContentText("+140");
        getView().getRightBubble1().setBottomText("");
        getView().getRightBubble1().setOnClickListener(v -> {
            ReportUtil.report(310003, "", "");
            if (UserSession.getInstance().ensureLoggedIn()) {
                AppRouter.openSign();
            }
        });

        /**设置气泡左侧2
         */
        getView().getLeftBubble2().setBubbleBg(R.mipmap.bg_purple_bubble);
        getView().getLeftBubble2().setContentText("+8");
        getView().getLeftBubble2().setBottomText("");
        getView().getLeftBubble2().setOnClickListener(v -> {
            if (UserSession.getInstance().ensureLoggedIn()) {
                // Unlike the other two bubbles, this one reports its click only after the login
                // check succeeds.
                ReportUtil.report(310003, "", "");
                AppRouter.openUri("tielement://app.example/app/main?tab=news");
            }
        });

        /**
         * 设置气泡左侧1
         */
        getView().getLeftBubble1().setBubbleBg(R.mipmap.bg_blue_bubble);
        getView().getLeftBubble1().setContentText("+10");
        getView().getLeftBubble1().setBottomText("");
        getView().getLeftBubble1().setOnClickListener(v -> {
            ReportUtil.report(310003, "", "");
            if (UserSession.getInstance().ensureLoggedIn()) {
                AppRouter.openRewardVideo();
            }
        });
    }

    //重置
    private void resetView() {
        // Placeholders shown after logout and before the bubbles are rebuilt; the earnings text is
        // the formatted zero duration.
        getView().showSpeed("--");
        getView().showEnergy(0);
        getView().setBaseSpeed("--");
        getView().showFriendAddSpeed("--");
        getView().showAddSpeed("--");
        getView().showUsableTimeText("--");
        getView().showEarnings(DateUtils.formatDuration(0));
    }

    /**
     * 邀请好友页面
     */
    private void openInvitePage() {
        AppRouter.openActivityImage();
    }

    /**
     加载配置
     */
    private void loadConfigs() {
        // The callback ignores its map and error arguments and rereads both values from
        // ConfigReader, so a failed fetch still counts toward closing the loading dialog.
        configLoader.fetchConfigs((map, error) -> {
            hideLoadingIfReady();
            List<ConfigItemBean> configList = ConfigReader.getConfigList("");
            getView().showConfigItems(configList);
            // The cast requires the stored value to be a ConfigBean100121.
            ConfigBean100121 config = (ConfigBean100121) ConfigReader.getConfigValue("");
            getView().showConfig(config);
        }, new String[]{"", ""});
    }

    /**
     加载Today信息
     */
    private void loadTodayInfo() {
        dataSource.getTodayInfo((bool, info, response, error) -> {
            hideLoadingIfReady();
            // Only a successful reply replaces todayInfo; a failure keeps the previous value and
            // only counts toward the dialog.
            if (bool) {
                todayInfo = info;
                bindTodayInfo(info);
            }
        });
    }

    /**
     * 倒计时开始
     */
    private void startCountDown(long countTime) {
        // A zero or negative time only shows an empty bar and starts no timer.
        if (countTime <= 0) {
            showProgress(0, maxPowerSeconds);
            return;
        }

        cancelCountDown();

        // Runs countTime × 1000 ms with a tick each second, and accrues reward on every tick.
        countDownTimer = new CountDownTimer(countTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 119500 ms left shows as 119 s.
                remainTime = (int) (millisUntilFinished / 1000);
                showProgress(remainTime, maxPowerSeconds);
                accumulateReward();
            }

            @Override
            public void onFinish() {
                showProgress(0, maxPowerSeconds);
            }
        };
        countDownTimer.start();
    }

    /**
     * 充电，提交已消耗的次数
     */
    private void rechargePower(long remainTime, int totalPower) {
        // Units consumed since the snapshot: with savedPower 5 and power now 3, the request sends
        // 2.
        int rechargePower = totalPower - power;
        dataSource.recharge("" + rechargePower, (bool, result, response, error) -> {
            // Reports the snapshot time through the parameter and the live field through
            // this.remainTime, since this inside a lambda is the presenter.
            ReportUtil.report(310004, "", remainTime, "ee", this.remainTime);
            if (bool && result != null) {
                // The server's remaining time and power balance replace the local values, and the
                // countdown restarts from them.
                HomePresenterImpl.this.remainTime = result.getRemainTime();
                power = result.getPowerBalance();
                startCountDown(HomePresenterImpl.this.remainTime);
                SureDialogFragment.SureDialogBuilder dialogBuilder = new SureDialogFragment.SureDialogBuilder((FragmentActivity) mView.getContext());
                dialogBuilder.setIcon(R.mipmap.ic_recharge_succeed);
                // The success title carries the number of units charged.
                dialogBuilder.setTitle(AppContext.getContext().getString(R.string.dialog_title_recharge_success_hint, "" + rechargePower));
                dialogBuilder.setConfirmText(R.string.invite_friends_add_speed);
                dialogBuilder.setConfirmListener((dialog, v) -> {
                    dialog.dismissAllowingStateLoss();
                    openInvitePage();
                });
                dialogBuilder.show();
            } else {
                // On failure the countdown resumes from the snapshot time, and the unit text goes
                // back to the snapshot count.
                ToastUtils.showToast(error != null ? error.getMessage() : response.getErrMsg());
                startCountDown(remainTime);
                getView().showUsableTimeText("" + totalPower);
            }
        });
    }

    /**
     * 更新可用次数和剩余时间
     */

    private void applyPowerInfo(TodayInfoBean info) {
        // Reached only from a logged-in bind, so the countdown restarts from the server's
        // remaining time.
        power = info.getPower();
        remainTime = info.getRemainTime();
        startCountDown(remainTime);
    }

    /**
     * Gate shared by onPageShow (true) and prepareRecharge (false), judged on the snapshot: at or
     * above 43140 s it shows the full toast, and with no units it shows the invite dialog.
     * Otherwise page show only hints at long press, while prepareRecharge recharges at once if the
     * animation already stopped full or empty; if the animation is still running, its next unit
     * boundary recharges instead.
     */
    private void checkPowerState(boolean clickStartAnimation) {
        /**
         * 准备充电
         */
        if (UserSession.getInstance().ensureLoggedIn()) {
            if (savedRemain >= fullThreshold) {
                getView().showToast(R.string.home_charge_full);
                return;
            }
            if (savedPower <= 0) {
                SureDialogFragment.SureDialogBuilder dialogBuilder = new SureDialogFragment.SureDialogBuilder((FragmentActivity) mView.getContext());
                dialogBuilder.setIcon(R.mipmap.ic_power_not_enough);
                dialogBuilder.setTitle(R.string.dialog_title_power_shortage_hint);
                dialogBuilder.setContent(R.string.dialog_content_power_shortage_hint);
                dialogBuilder.setConfirmText(R.string.invite_friends_add_speed);
                dialogBuilder.setConfirmListener((dialog, v) -> {
                    dialog.dismissAllowingStateLoss();
                    openInvitePage();
                });
                dialogBuilder.show();
                return;
            }
            if (clickStartAnimation) {
                getView().showToast(R.string.home_long_click_hint);
            } else if (reachedMax || power <= 0) {
                //开始自动充电
                rechargePower(savedRemain, savedPower);
            }
        }
    }

    /**
     * 显示进度
     */
    private void showProgress(int remain, int full) {
        // The bar and the earnings text are both drawn from the same seconds value.
        getView().setPowerWallRange(remain, full);
        getView().showEarnings(DateUtils.formatDuration(remain));
    }

    /**
     * 绑定今日信息
     */
    private void bindTodayInfo(TodayInfoBean todayInfoBean) {
        if (todayInfoBean != null) {
            // The server value resets accrual, replacing the amount accumulated locally.
            rewardCandy = todayInfoBean.getRewardCandy();
            // Task list
            if (todayInfoBean.getTaskList() != null && todayInfoBean.getTaskList().size() > 0) {
                // Only the first task-list entry feeds the bubbles.
                TodayInfoBean.TaskListBean taskListBean = todayInfoBean.getTaskList().get(0);
                if (taskListBean != null) {
                    bindTaskBubbles(taskListBean.getParamValue());
                }
            }

            if (todayInfoBean.getBonusConfig() != null && todayInfoBean.getBonusConfig().size() > 0) {
                TodayInfoBean.BonusConfigBean bonusConfigBean = todayInfoBean.getBonusConfig().get(0);
                if (bonusConfigBean != null && bonusConfigBean.getParamValue() != null && bonusConfigBean.getParamValue().size() > 0) {
                    // Only the first parameter of the first bonus config is shown, together with
                    // the super bonus amount.
                    TodayInfoBean.BonusConfigBean.ParamValueBean paramValueBean = bonusConfigBean.getParamValue().get(0);
                    getView().showBonusConfig(paramValueBean, todayInfoBean.getSuperBonusAmount());
                }
            }

            // Speeds and units appear only when logged in. The total speed is base plus add, and
            // showSpeed and showAddSpeed both receive that same sum.
            if (UserSession.getInstance().isLoggedIn()) {
                getView().showUsableTimeText("" + todayInfoBean.getPower());
                getView().showSpeed("" + BigDecimalUtils.add(todayInfoBean.getBaseSpeed(), todayInfoBean.getAddSpeed()));
                getView().showAddSpeed("" + BigDecimalUtils.add(todayInfoBean.getBaseSpeed(), todayInfoBean.getAddSpeed()));
                getView().setBaseSpeed("" + todayInfoBean.getBaseSpeed());
                getView().showFriendAddSpeed("" + todayInfoBean.getAddSpeed());
                getView().showEnergy(todayInfoBean.getRewardCandy());
                applyPowerInfo(todayInfoBean);
            }
        }
    }

    /**
     展示气泡
     */
    private void bindTaskBubbles(List<TodayInfoBean.TaskListBean.ParamValueBean> paramValue) {
        if (paramValue != null && paramValue.size() > 0) {
            List<BubbleView> rightBubbles = getView().getRightBubbles();
            if (rightBubbles != null && rightBubbles.size() > 0) {
                // Bubble i takes parameter i; bubbles past the end of the list, and null entries,
                // keep their previous state.
                for (int i = 0; i < rightBubbles.size(); i++) {
                    BubbleView bubble = rightBubbles.get(i);
                    if (i < paramValue.size()) {
                        TodayInfoBean.TaskListBean.ParamValueBean paramBean = paramValue.get(i);
                        if (paramBean != null && bubble != null) {
                            bubble.setVisibility(paramBean.getIsShow() ? View.VISIBLE : View.GONE);
                            bubble.setBottomText(paramBean.getBtnText());
                            bubble.setContentText("+" + paramBean.getRewardNum());
                            // The click reports the task title and opens its URL with no login
                            // check.
                            bubble.setOnClickListener(v -> {
                                ReportUtil.report(310003, "", paramBean.getTitle());
                                AppRouter.openUri(paramBean.getUrl());
                            });
                            // mView must be a Fragment for this cast. The loaded image replaces
                            // the bubble background when Glide delivers it, and clearing leaves
                            // the background as it is.
                            GlideWith.with((Fragment) mView)
                                    .load(paramBean.getImage())
                                    .into(new CustomTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            bubble.setBubbleBg(resource);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                        }
                                    });
                        }
                    }
                }
            }
        }
    }

    /**
     * 隐藏正在显示的載入中
     */
    private void hideLoadingIfReady() {
        // Each finished load counts once; when the count reaches refreshTotal it resets and the
        // dialog closes. With initData's 3, the dialog stays until today info, configs and goods
        // have all answered.
        loadCount++;
        if (loadCount >= refreshTotal) {
            loadCount = 0;
            getView().dismissDialog();
        }
    }

    @Override
    public void onPageShow() {
        // The snapshot lets checkPowerState(true) judge the state as of page show.
        savedRemain = remainTime;
        savedPower = power;
        checkPowerState(true);
    }

    @Override
    public void stopTimer() {
        // Stops the animation without any recharge; remainTime and power keep the values they had
        // reached.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    @Override
    public boolean tryStartTimer() {
        // A new run starts with no pending recharge; prepareRecharge sets one later.
        collectingReward = false;
        savedRemain = remainTime;
        savedPower = power;

        // The login result is returned whether or not the animation starts.
        boolean loggedIn = UserSession.getInstance().ensureLoggedIn();
        if (loggedIn) {
            // The animation needs at least one unit and a bar below 43140 s. The countdown is
            // cancelled first so the two clocks do not both write remainTime.
            if (savedPower > 0 && savedRemain < fullThreshold) {
                cancelCountDown();
                startPowerTimer();
            }
        }
        return loggedIn;
    }

    //  加载数据
    @Override
    public void loadGoods() {
        // Paging restarts at page 0, and loadMoreGoods continues from here.
        goodsPage = 0;
        goodsLoader.getGoods(goodsPage, (bool, result, response, error) -> {
            hideLoadingIfReady();
            if (bool && result != null) {
                mView.showPowerWallGoods(result);
            }
        });
    }

    /**
     * 加载数据item 的点击
     */
    @Override
    public void onGoodsClick(BaseQuickAdapter adapter, View view, int position) {
        // Assumes the adapter holds GoodsBean items.
        GoodsBean goodsBean = (GoodsBean) adapter.getData().get(position);
        if (goodsBean != null) {
            // The detail URL is built from the goods id, reported, then opened through
            // AppRouter.openWeb.
            String url = "https://mall.example/#/detail?id=" + goodsBean.getGoodsId() + "&mallType=pdd";
            ReportUtil.report(310010, "", goodsBean.getGoodsName(), "url", url);
            AppRouter.openWeb(url, "mall");
        }
    }

    /**
     处理登录状态和激励视频事件，并且做相应页面的调整
     */
    @Override
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        int code = event.getCode();
        Object data = event.getData();
        // Code 1 carries a LoginEventBean and code 4 a RewardBean; other codes and payloads of
        // other types are ignored.
        switch (code) {
            case 1:
                if (data instanceof LoginEventBean) {
                    if (!((LoginEventBean) data).isLogin()) {
                        resetView();
                    }
                    // Push tags follow the session state read now, not the event's flag.
                    PushHelper.bindTags(UserSession.getInstance().isLoggedIn());
                }
                break;
            case 4:
                if (data instanceof RewardBean) {
                    RewardBean result = (RewardBean) data;
                    SureDialogFragment.SureDialogBuilder dialogBuilder;
                    SureDialogFragment.OnConfirmListener listener;
                    // Below the limit, the dialog shows the amount and the limit, and confirming
                    // opens another reward video; at the limit, it only states the limit and
                    // confirming just closes it.
                    if (!result.isLimit()) {
                        dialogBuilder = new SureDialogFragment.SureDialogBuilder((FragmentActivity) getView().getContext());
                        dialogBuilder.setIcon(R.mipmap.ic_recharge_succeed);
                        dialogBuilder.setTitle(AppContext.getContext().getString(R.string.dialog_title_reward_video_success_hint, "" + result.getRewardAmount()));
                        dialogBuilder.setContent(AppContext.getContext().getString(R.string.dialog_content_reward_video_success_hint, "" + result.getRewardLimit()));
                        dialogBuilder.setConfirmText(R.string.dialog_sure_continue_get_power);
                        listener = (dialog, v) -> {
                            dialog.dismissAllowingStateLoss();
                            AppRouter.openRewardVideo();
                        };
                    } else {
                        dialogBuilder = new SureDialogFragment.SureDialogBuilder((FragmentActivity) getView().getContext());
                        dialogBuilder.setTitle(R.string.dialog_title_reward_video_limit_hint);
                        dialogBuilder.setContent(AppContext.getContext().getString(R.string.dialog_content_reward_video_success_hint, "" + result.getRewardLimit()));
                        dialogBuilder.setConfirmText(R.string.dialog_sure_text_know);
                        listener = (dialog, v) -> dialog.dismissAllowingStateLoss();
                    }
                    dialogBuilder.setConfirmListener(listener);
                    dialogBuilder.show();
                }
                break;
        }
    }

    @Override
    public void openSchema(String schema) {
        AppRouter.openUri(schema);
    }

    @Override
    public void onConfigClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the child with id btn are handled; the item's id is reported before the
        // login check.
        if (view.getId() == R.id.btn && adapter != null) {
            ConfigItemBean item = (ConfigItemBean) adapter.getItem(position);
            ReportUtil.report(310021, "", "shouye", "", item.getDataId());
            if (UserSession.getInstance().ensureLoggedIn()) {
                AppRouter.openUri(item.getUrl());
            }
        }
    }

    @Override
    public void openHelp() {
        AppRouter.openTiRecordsList();
    }

    @Override
    public void openBaseSpeed() {
        ReportUtil.report(310003, "", "baseSpeed");
        if (UserSession.getInstance().ensureLoggedIn()) {
            // Falls back to a placeholder when no today info has loaded yet.
            AppRouter.openMachines(todayInfo != null ? ("" + todayInfo.getBaseSpeed()) : "--");
        }
    }

    @Override
    public void destroy() {
        // Cancels pending exchange requests and the countdown.
        dataSource.cancel();
        cancelCountDown();
    }

    @Override
    public void openAddSpeed() {
        ReportUtil.report(310003, "", "addSpeed");
        if (UserSession.getInstance().ensureLoggedIn()) {
            AppRouter.openFriends();
        }
    }

    @Override
    public void openRecharge() {
        if (UserSession.getInstance().ensureLoggedIn()) {
            AppRouter.openPowerRecords();
        }
    }

    @Override
    public void refreshBubbles() {
        resetView();
        setupBubbles();
    }

    @Override
    public void initData() {
        // Three loads follow, so the dialog waits for all three.
        refreshTotal = 3;
        loadTodayInfo();
        loadConfigs();
        loadGoods();
    }

    @Override
    public void loadMoreGoods() {
        // The page number advances before the request, whatever its result. This load ends the
        // refresh view instead of counting toward the loading dialog.
        goodsPage += 1;
        goodsLoader.getGoods(goodsPage, (bool, result, response, error) -> {
            mView.finishRefresh();
            if (bool && result != null) {
                mView.showGoods(result);
            }
        });
    }

    @Override
    public void prepareRecharge() {
        // Marks that the running animation should end in a recharge, then checks whether it can
        // recharge right away.
        collectingReward = true;
        checkPowerState(false);
    }

    @Override
    public void refresh() {
        setActive(true);
    }

    @Override
    public void setActive(boolean active) {
        if (active) {
            // Configs and today info always reload; goods are added, and the wait raised to 3,
            // only while the view reports it is loading.
            refreshTotal = 2;
            loadConfigs();
            loadTodayInfo();
            if (mView.isLoading()) {
                refreshTotal = 3;
                loadGoods();
            }
        }
    }
}
