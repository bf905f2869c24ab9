/*
 * Groups int settings in two parts: a feed part with separate ad, article and video entries, and a
 * reward-video entry. The feed entries share the same three fields, duration, reward and
 * rewardDailyLimit, while the reward-video entry has only reward and rewardDailyLimit. Every
 * nested class is static, so Jackson can build it without an outer instance. Missing objects stay
 * null and missing numbers stay zero.
 */
package com.raltatro.tielement.bean.config;

public class ConfigBean400200 {

    /**
     * Null unless the JSON supplies it, so callers must check before reading nested values.
     */
    private FeedBean feed;
    /**
     * Like feed, this stays null when absent.
     */
    private RewardVideoBean rewardVideo;

    public FeedBean getFeed() {
        return feed;
    }

    public RewardVideoBean getRewardVideo() {
        return rewardVideo;
    }

    public void setFeed(FeedBean feed) {
        this.feed = feed;
    }

    public void setRewardVideo(RewardVideoBean rewardVideo) {
        this.rewardVideo = rewardVideo;
    }

    /**
     * Each of its three children is independent; setting one leaves the others null.
     */
    public static class FeedBean {

        private AdBean ad;
        private ArticleBean article;
        private VideoBean video;

        public AdBean getAd() {
            return ad;
        }

        public ArticleBean getArticle() {
            return article;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setAd(AdBean ad) {
            this.ad = ad;
        }

        public void setArticle(ArticleBean article) {
            this.article = article;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        /**
         * An absent key leaves its field at zero, so a zero here cannot be told apart from a
         * missing value.
         */
        public static class AdBean {

            private int duration;
            private int reward;
            private int rewardDailyLimit;

            public int getDuration() {
                return duration;
            }

            public int getReward() {
                return reward;
            }

            public int getRewardDailyLimit() {
                return rewardDailyLimit;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setRewardDailyLimit(int rewardDailyLimit) {
                this.rewardDailyLimit = rewardDailyLimit;
            }
        }

        /**
         * Same field set as AdBean but in a distinct class; values are not shared between the two.
         */
        public static class ArticleBean {

            private int duration;
            private int reward;
            private int rewardDailyLimit;

            public int getDuration() {
                return duration;
            }

            public int getReward() {
                return reward;
            }

            public int getRewardDailyLimit() {
                return rewardDailyLimit;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setRewardDailyLimit(int rewardDailyLimit) {
                this.rewardDailyLimit = rewardDailyLimit;
            }
        }

        /**
         * Also mirrors AdBean's fields; each instance is read separately from its own JSON object.
         */
        public static class VideoBean {

            private int duration;
            private int reward;
            private int rewardDailyLimit;

            public int getDuration() {
                return duration;
            }

            public int getReward() {
                return reward;
            }

            public int getRewardDailyLimit() {
                return rewardDailyLimit;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setRewardDailyLimit(int rewardDailyLimit) {
                this.rewardDailyLimit = rewardDailyLimit;
            }
        }
    }

    /**
     * Lacks the duration field the feed entries have; only reward and its daily limit are stored.
     */
    public static class RewardVideoBean {

        private int reward;
        private int rewardDailyLimit;

        public int getReward() {
            return reward;
        }

        public int getRewardDailyLimit() {
            return rewardDailyLimit;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setRewardDailyLimit(int rewardDailyLimit) {
            this.rewardDailyLimit = rewardDailyLimit;
        }
    }
}
