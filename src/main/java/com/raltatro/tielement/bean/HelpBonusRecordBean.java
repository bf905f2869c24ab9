/*
 * Page of help bonus records: a total string plus a list of feed items, passed to the feed
 * framework through IFeedBean.getList. Each item is a nested BaseFeedBean subclass tagged
 * HELP_BONUS_RECORD. Items carry an avatar, a message, a nick name and an amount, and can be
 * written to and read from an Android parcel.
 */
package com.raltatro.tielement.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltatro.tielement.feed.FeedType;
import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.bean.IFeedBean;

import java.util.List;

public class HelpBonusRecordBean implements IFeedBean {

    private String bonusTotal;
    private List<FeedBean> feed;

    public String getBonusTotal() {
        return bonusTotal;
    }

    public List<FeedBean> getFeed() {
        return feed;
    }

    /**
     * Returns the same list instance as getFeed, so a change made through either one shows in
     * both; it is null when feed was never set.
     */
    @Override
    public List<? extends BaseFeedBean> getList() {
        return feed;
    }

    public void setBonusTotal(String bonusTotal) {
        this.bonusTotal = bonusTotal;
    }

    public void setFeed(List<FeedBean> feed) {
        this.feed = feed;
    }

    public static class FeedBean extends BaseFeedBean {

        public static final Creator<FeedBean> CREATOR = new Creator<FeedBean>() {
            @Override
            public FeedBean createFromParcel(Parcel in) {
                return new FeedBean(in);
            }

            @Override
            public FeedBean[] newArray(int size) {
                return new FeedBean[size];
            }
        };
        private String avatar;
        private String bonusMsg;
        private String nickName;
        private String bonusAmount;

        /**
         * The public constructor sets the feed type, so every item created through it is tagged
         * HELP_BONUS_RECORD.
         */
        public FeedBean() {
            setFeedType(FeedType.HELP_BONUS_RECORD);
        }

        /**
         * The parcel order is bonusMsg, nickName, bonusAmount, avatar, which is not the
         * declaration order. writeToParcel uses the same order, so the two must change together.
         */
        protected FeedBean(Parcel in) {
            super(in);
            bonusMsg = in.readString();
            nickName = in.readString();
            bonusAmount = in.readString();
            avatar = in.readString();
        }

        /**
         * Zero, because no file descriptors are held.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBonusAmount() {
            return bonusAmount;
        }

        public String getBonusMsg() {
            return bonusMsg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBonusAmount(String bonusAmount) {
            this.bonusAmount = bonusAmount;
        }

        public void setBonusMsg(String bonusMsg) {
            this.bonusMsg = bonusMsg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(bonusMsg);
            dest.writeString(nickName);
            dest.writeString(bonusAmount);
            dest.writeString(avatar);
        }
    }
}
