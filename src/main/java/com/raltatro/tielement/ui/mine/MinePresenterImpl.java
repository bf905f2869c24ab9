/*
 * Presenter for the personal page: it fills MineView from the session and four services and routes
 * the page's taps. setActive(true), also reached through refresh, first resets the view when
 * logged out, then loadData starts the requests. requestsNeeded and completedRequests are shared
 * by all counted callbacks, which each call onRequestCompleted, so the refresh ends only after the
 * last counted answer. Navigation methods report under event id 310009, and several open their
 * page only after UserSession.ensureLoggedIn.
 */
package com.raltatro.tielement.ui.mine;

import app.base.BasePresenter;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.bean.config.ConfigBean100120;
import com.raltatro.tielement.bean.config.ConfigBean500101;
import com.raltatro.tielement.bean.event.LoginEventBean;
import com.raltatro.tielement.h.account.AccountRepository;
import com.raltatro.tielement.h.account.AccountService;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.config.ConfigApi;
import com.raltatro.tielement.config.ConfigReader;
import com.raltatro.tielement.config.ConfigService;
import com.raltatro.tielement.detail.DetailApi;
import com.raltatro.tielement.detail.DetailService;
import com.raltatro.tielement.report.ReportUtil;
import com.raltatro.tielement.model.user.UserContract;
import com.raltatro.tielement.model.user.UserPresenter;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.raltatro.tielement.util.ViewUtils;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.bean.UpdateBean;
import com.qualerix.commonlibrary.dialog.DialogHelper;
import com.qualerix.commonlibrary.util.SystemUtils;
import com.qualerix.commonlibrary.util.ToastUtils;

import java.util.Collections;
import java.util.List;

public class MinePresenterImpl extends BasePresenter<MineView> implements MinePresenter {

    /**
     * How many counted callbacks loadData expects before finishRefresh: 3 when logged in (friend
     * count, mine data, config list), 1 when logged out (config list only).
     */
    public int requestsNeeded;
    private AccountService userSession;
    private DetailApi subscriptions;
    private UserContract miningStats;
    private ConfigApi dataRequester;
    /**
     * Callbacks counted since the last finishRefresh; it returns to 0 each time the target is
     * reached.
     */
    private int completedRequests;
    /**
     * Last invitation code read by showUserInfo, null until then; loadSortedItems shows it again
     * after the task wall.
     */
    private String invitationCode;

    public MinePresenterImpl() {
        this.userSession = new AccountRepository();
        this.dataRequester = new ConfigService();
        this.subscriptions = new DetailService();
        this.miningStats = new UserPresenter();
    }

    /**
     * Does nothing while logged in; otherwise shows the login label as the name and empty or zero
     * placeholders in place of the user's figures.
     */
    private void resetLoggedOutView() {
        if (!UserSession.getInstance().isLoggedIn()) {
            this.getView().setNickName(this.getView().getContext().getString(R.string.login));
            this.getView().showHead("");
            this.getView().showTaoTotal("");
            this.getView().showMoneyTotal("0.00");
            this.getView().showFriendNum(0);
            this.getView().showMachineNum(0);
            this.getView().showDate(0);
        }
    }

    private void loadSortedItems() {
        this.dataRequester.fetchConfigs(
                (map, error) -> {
                    // Counted before anything else, so a failed config fetch still moves the
                    // refresh toward finishing.
                    this.onRequestCompleted();
                    List<ConfigBean500101> items = ConfigReader.getConfigList("");
                    if (items != null) {
                        // Ascending by getSort: sorts 3, 1, 2 end up as 1, 2, 3. A null list skips
                        // sorting and still goes to showTaskWall.
                        Collections.sort(items, (o1, o2) -> o1.getSort() - o2.getSort());
                    }
                    this.getView().showTaskWall(items);
                    this.getView().setInviteCode(this.invitationCode);
                },
                new String[]{""}
        );
    }

    private void loadMiningCount() {
        this.miningStats.fetchCount(
                (aBoolean, integer, response, e) -> {
                    // Counted and shown whether or not the request succeeded.
                    this.onRequestCompleted();
                    this.getView().showFriendNum(integer);
                }
        );
    }

    private void loadMiningStats() {
        this.miningStats.fetchMineData(
                (aBoolean, info, response, e) -> {
                    this.onRequestCompleted();
                    // Figures change only on success with data; a failure leaves the old ones on
                    // screen but still counts.
                    if (aBoolean && info != null) {
                        this.getView().showMoneyTotal("" + info.getFundBalance());
                        this.getView().showTaoTotal(info.getTotalCandy());
                        this.getView().showDate(info.getMiningDays());
                        this.getView().showMachineNum(info.getMachineNum());
                    }
                }
        );
    }

    private void refreshUserSession() {
        if (UserSession.getInstance().isLoggedIn()) {
            // Cached session data goes on screen at once; fetchUserInfo gets no callback, so this
            // request is not among those counted in requestsNeeded.
            this.showUserInfo();
            this.userSession.fetchUserInfo(null);
        }
    }

    private void showUserInfo() {
        // Reached only from refreshUserSession after the logged-in check, where the session is
        // expected to hold user info.
        UserInfoBean userInfo = UserSession.getInstance().getUserInfo();
        this.getView().setNickName(userInfo.getNickName());
        this.getView().showHead(userInfo.getAvatar());
        this.invitationCode = userInfo.getInvitationCode();
        this.getView().setInviteCode(this.invitationCode);
    }

    private void trackEvent(String s) {
        // Both tracking helpers report under the same event id 310009 and differ only in the
        // arguments passed.
        ReportUtil.report(310009, "", s);
    }

    private void trackEventWithValue(String key, String value) {
        ReportUtil.report(310009, "", key, "", value);
    }

    // the view finishes loading once every pending request has answered
    private void onRequestCompleted() {
        ++this.completedRequests;
        // >= rather than ==, so a lower target set by a later loadData still ends the refresh:
        // after a logged-in run sets 3 and a logged-out run sets 1, the next callback takes the
        // count from 0 to 1 and finishes.
        if (this.completedRequests >= this.requestsNeeded) {
            this.completedRequests = 0;
            this.getView().finishRefresh();
        }
    }

    public void checkForUpdate() {
        this.dataRequester.fetchConfigs((map, throwable) -> {
            // Read after the fetch returns, whatever its error; a value opens the update dialog,
            // none shows a toast with the installed version name.
            UpdateBean configData = (UpdateBean) ConfigReader.getConfigValue("");
            if (configData != null) {
                DialogHelper.showUpdateDialog(this.getView().getActivity(), configData);
            } else {
                ToastUtils.showToast(SystemUtils.getVersionName());
            }
        }, new String[]{""});
    }

    public void openWallet() {
        trackEvent("mineWallet");
        AppRouter.openWallet();
    }

    public void loadData() {
        // The target is set before any request starts, so every callback of this run compares
        // against this run's count.
        if (UserSession.getInstance().isLoggedIn()) {
            this.requestsNeeded = 3;
            this.refreshUserSession();
            this.loadMiningCount();
            this.loadMiningStats();
        } else {
            this.requestsNeeded = 1;
        }
        this.loadSortedItems();
    }

    public void onEvent(Event event) {
        if (event == null) {
            return;
        }

        int eventCode = event.getCode();
        Object eventData = event.getData();
        // Only code 1 carrying a LoginEventBean whose isLogin is false is handled; it resets the
        // view to the logged-out state.
        if (eventCode == 1) {
            if (eventData instanceof LoginEventBean) {
                if (!((LoginEventBean) eventData).isLogin()) {
                    this.resetLoggedOutView();
                }
            }
        }
    }

    public void openFeedback() {
        // The cached config is used when present; otherwise configs are fetched and read once
        // more, and if still absent nothing opens.
        ConfigBean100120 config = (ConfigBean100120) ConfigReader.getConfigValue("");
        if (config != null) {
            AppRouter.openWeb(config.getFeedbackUrl(), "mine");
        } else {
            this.dataRequester.fetchConfigs((map, throwable) -> {
                ConfigBean100120 config1 = (ConfigBean100120) ConfigReader.getConfigValue("");
                if (config1 != null) {
                    AppRouter.openWeb(config1.getFeedbackUrl(), "mine");
                }
            }, new String[]{""});
        }
    }

    public void openFriends() {
        // Reported before the login check, so taps are tracked even when ensureLoggedIn refuses.
        trackEventWithValue("friend", "");
        if (UserSession.getInstance().ensureLoggedIn()) {
            AppRouter.openFriends();
        }
    }

    @Override
    public void destroy() {
        // Cancels all four services created in the constructor.
        this.userSession.cancel();
        this.dataRequester.cancel();
        this.subscriptions.cancel();
        this.miningStats.cancel();
    }

    public void openUserInfo() {
        this.trackEvent("mine");
        if (UserSession.getInstance().ensureLoggedIn()) {
            AppRouter.openUserInfoPage();
        }
    }

    public void copyInvitationCode() {
        if (UserSession.getInstance().isLoggedIn()) {
            // Copies the code as shown in the view rather than the invitationCode field, and only
            // when logged in.
            ViewUtils.copyToClipboard(this.getView().getInviteCodeText());
            ToastUtils.showToast(R.string.copy_success);
        }
    }

    public void openMachines() {
        this.trackEvent("");
        // Opens without a login check, unlike openFriends or openOrders.
        AppRouter.openMachines("0.00");
    }

    public void openOrders() {
        this.trackEvent("mineOrder");
        if (UserSession.getInstance().ensureLoggedIn()) {
            String url = "https://shop.example/#/order";
            AppRouter.openWebUrl(url);
        }
    }

    public void openSettings() {
        AppRouter.openSettings();
    }

    public void openTiRecords() {
        this.trackEvent("");
        if (UserSession.getInstance().ensureLoggedIn()) {
            AppRouter.openTiRecordsList();
        }
    }

    @Override
    public void refresh() {
        this.setActive(true);
    }

    @Override
    public void setActive(boolean flag) {
        // false is ignored; true resets the logged-out view and reloads.
        if (flag) {
            this.resetLoggedOutView();
            this.loadData();
        }
    }
}
