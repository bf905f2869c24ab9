/*
 * Decides when opening article, video or ad content (contentType 1, 2, 3) earns a reward. On open
 * it skips logged-out users and the URL last rewarded, reads config 400200 (fetching it if absent)
 * and starts the countdown only when the server reports the user is not over the limit. On a
 * reward request it claims READ_ARTICLE, READ_VIDEO or READ_AD, and on success caches the URL
 * under newsUrl, so reopening that same URL starts no countdown.
 */
package com.raltatro.tielement.news;

import app.base.BasePresenter;
import app.resource.AllaVel;

import com.raltatro.tielement.bean.config.ConfigBean400200;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.config.ConfigApi;
import com.raltatro.tielement.config.ConfigReader;
import com.raltatro.tielement.config.ConfigService;
import com.raltatro.tielement.api.reward.RewardApi;
import com.raltatro.tielement.api.reward.RewardApiImpl;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.cache.CacheManager;

public class NewsPresenter extends BasePresenter<NewsBaseView> implements NewsView {

    /**
     * Its pending config fetch is cancelled in destroy.
     */
    private ConfigApi configManager = new ConfigService();
    private RewardApi rewardRepository = new RewardApiImpl();

    /**
     * Returns silently on a null config or feed. A countdown needs a nonzero duration, a nonzero
     * reward and a known type: for example, contentType 2 with no video entry leaves duration 0,
     * so no status request is made.
     */
    private void startRewardCountdown(ConfigBean400200 configBean, String url, int contentType, AllaVel.CountdownStarter countdownStarter) {
        if (configBean == null || configBean.getFeed() == null) {
            return;
        }
        ConfigBean400200.FeedBean feed = configBean.getFeed();
        int duration = 0;
        int reward = 0;
        String rewardType = "";
        switch (contentType) {
            case 1:
                // 新闻
                if (feed.getArticle() != null) {
                    duration = feed.getArticle().getDuration();
                    reward = feed.getArticle().getReward();
                    rewardType = "READ_ARTICLE";
                }
                break;

            case 2:
                // 视频
                if (feed.getVideo() != null) {
                    duration = feed.getVideo().getDuration();
                    reward = feed.getVideo().getReward();
                    rewardType = "READ_VIDEO";
                }
                break;

            case 3:
                // 广告
                if (feed.getAd() != null) {
                    duration = feed.getAd().getDuration();
                    reward = feed.getAd().getReward();
                    rewardType = "READ_AD";
                }
                break;
            default:
        }

        if (duration != 0 && reward != 0 && !StringUtils.isEmpty(rewardType)) {
            // Copies are needed because the lambda can capture only effectively final locals.
            int finalDuration = duration;
            int finalReward = reward;
            rewardRepository.getRewardStatus(rewardType, (success, data, header, error) -> {
                if (success && data != null) {
                    Boolean overLimit = data.get("overLimit");
                    // A missing overLimit is treated like true, so no countdown starts.
                    if (overLimit != null && !overLimit) {
                        // 启动倒计时 & 奖励计算
                        countdownStarter.startCountdown(finalDuration, finalReward);
                    }
                }
            });
        }
    }

    public void onCreate() {
    }

    @Override
    public void setActive(boolean active) {
    }

    public void onNewsOpened(String url, int contentType, AllaVel.CountdownStarter callback) {
        // The login check runs first; url must be non-null because equals is called on it.
        if (!UserSession.getInstance().isLoggedIn() || url.equals(CacheManager.getInstance().get("newsUrl"))) {
            // 未登录、重复情况下，都不触发倒计时操作
            return;
        }
        ConfigBean400200 configBean = (ConfigBean400200) ConfigReader.getConfigValue("400200");
        if (configBean != null) {
            startRewardCountdown(configBean, url, contentType, callback);
        } else {
            // The fetch callback ignores its result flags and re-reads the config. If it is still
            // null, startRewardCountdown just returns.
            configManager.fetchConfigs((b, t) -> {
                ConfigBean400200 _configBean = (ConfigBean400200) ConfigReader.getConfigValue("400200");
                startRewardCountdown(_configBean, url, contentType, callback);
            }, new String[]{"400200"});
        }
    }

    /**
     * An unknown contentType sends no request, so the callback is never called.
     */
    public void onRewardRequested(String url, int contentType, Object obj, AllaVel.RewardCallback callback) {
        String rewardType = "";
        switch (contentType) {
            case 1:
                rewardType = "READ_ARTICLE";
                break;
            case 2:
                rewardType = "READ_VIDEO";
                break;
            case 3:
                rewardType = "READ_AD";
                break;
            default:
        }
        if (!StringUtils.isEmpty(rewardType)) {
            rewardRepository.getReward(rewardType, (success, data, header, error) -> {
                if (success) {
                    // 奖励成功，缓存地址
                    CacheManager.getInstance().put("newsUrl", url);
                }
                // Reports both success and failure; only success updates the cached URL.
                callback.setRewardResult(success);
            });
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void destroy() {
        configManager.cancel();
    }
}
