/*
 * Declares the friend row contract. The presenter drives the view through text setters, drawable
 * resource ids for the certification and mining state, and flags that switch the two speed labels
 * between highlighted and plain. The view calls back into startChat when the chat button is
 * tapped.
 */
package com.raltatro.tielement.feed.friends;

import androidx.annotation.DrawableRes;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public interface MyFriendsFeedContract {
    interface View extends FeedView<Presenter> {
        void setHeader(String url);

        void setNickName(String nickName);

        void setHelpSpeedNumber(String speedNumber);

        void setBaseSpeedNumber(String speedNumber);

        /**
         * Takes a drawable resource id, not a URL, so the presenter picks the icon.
         */
        void setCertifyState(@DrawableRes int resId);

        void setMiningDay(String day);

        void setMiningCandy(String candy);

        void setMiningState(@DrawableRes int resId);

        /**
         * True highlights the help speed label and false shows it plain; setBasicColor does the
         * same for the base speed.
         */
        void setHelperColor(boolean isPrimary);

        void setBasicColor(boolean isPrimary);
    }

    interface Presenter extends FeedPresenter {
        void startChat();
    }
}
