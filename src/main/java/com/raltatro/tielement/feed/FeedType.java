/*
 * Registers the app's feed item kinds. Each constant ties an integer value to a layout resource, a
 * view holder class and a presenter class, all passed to the FeedType2 constructor. The static
 * block then publishes every constant in the inherited abstractFeedTypes array, so base-library
 * code that reads that array sees these nine types. Java initializes static fields in textual
 * order before it runs the static block, so the array never holds a null entry. A new feed kind
 * needs both a constant here and an entry in the array.
 */
package com.raltatro.tielement.feed;

import app.feed.type.FeedType2;

import com.raltatro.tielement.R;
import com.raltatro.tielement.feed.capital_flow.WalletFeedPresenter;
import com.raltatro.tielement.feed.capital_flow.WalletFeedViewHolder;
import com.raltatro.tielement.feed.details.machine.MyMachinePresenter;
import com.raltatro.tielement.feed.details.machine.MyMachineViewHolder;
import com.raltatro.tielement.feed.details.machine.dividend.DividendMachineDetailsPresenter;
import com.raltatro.tielement.feed.details.machine.dividend.DividendMachineDetailsViewHolder;
import com.raltatro.tielement.feed.details.machine.help.HelpBonusRecordPresenter;
import com.raltatro.tielement.feed.details.machine.help.HelpBonusRecordViewHolder;
import com.raltatro.tielement.feed.details.power.PowerDetailsPresenter;
import com.raltatro.tielement.feed.details.power.PowerDetailsViewHolder;
import com.raltatro.tielement.feed.details.record.DividendRecordPresenter;
import com.raltatro.tielement.feed.details.record.DividendRecordViewHolder;
import com.raltatro.tielement.feed.details.tao.TaoElementDetailsPresenter;
import com.raltatro.tielement.feed.details.tao.TaoElementDetailsViewHolder;
import com.raltatro.tielement.feed.friends.MyFriendsFeedPresenter;
import com.raltatro.tielement.feed.friends.MyFriendsFeedViewHolder;
import com.raltatro.tielement.feed.system_message.SystemMessageFeedPresenter;
import com.raltatro.tielement.feed.system_message.SystemMessageFeedViewHolder;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public class FeedType extends FeedType2 {

    /**
     * The nine constants use the values 0 through 8 with no gaps or repeats. The view holder and
     * presenter in each constant are paired through a shared contract; for example,
     * WalletFeedViewHolder and WalletFeedPresenter both implement CapitalFlowFeedContract.
     */
    public static final FeedType Ti_DETAILS = new FeedType(
            0,
            R.layout.view_feed_ti_details,
            TaoElementDetailsViewHolder.class,
            TaoElementDetailsPresenter.class
    );

    public static final FeedType POWER_DETAILS = new FeedType(
            1,
            R.layout.view_feed_power_details,
            PowerDetailsViewHolder.class,
            PowerDetailsPresenter.class
    );

    public static final FeedType SYSTEM_MESSAGE = new FeedType(
            2,
            R.layout.view_feed_system_message,
            SystemMessageFeedViewHolder.class,
            SystemMessageFeedPresenter.class
    );

    public static final FeedType MACHINE_DETAILS = new FeedType(
            3,
            R.layout.view_feed_machine_details,
            MyMachineViewHolder.class,
            MyMachinePresenter.class
    );

    public static final FeedType MY_FRIENDS = new FeedType(
            4,
            R.layout.view_feed_my_friends,
            MyFriendsFeedViewHolder.class,
            MyFriendsFeedPresenter.class
    );

    public static final FeedType DIVIDEND_MACHINE_DETAILS = new FeedType(
            5,
            R.layout.view_feed_dividend_machine_details,
            DividendMachineDetailsViewHolder.class,
            DividendMachineDetailsPresenter.class
    );

    public static final FeedType WALLET = new FeedType(
            6,
            R.layout.view_feed_wallet,
            WalletFeedViewHolder.class,
            WalletFeedPresenter.class
    );

    public static final FeedType DIVIDEND_RECORD = new FeedType(
            7,
            R.layout.view_feed_dividend_record,
            DividendRecordViewHolder.class,
            DividendRecordPresenter.class
    );

    public static final FeedType HELP_BONUS_RECORD = new FeedType(
            8,
            R.layout.view_feed_help_bonus_record,
            HelpBonusRecordViewHolder.class,
            HelpBonusRecordPresenter.class
    );

    static {
        // Assigns an inherited static field and replaces any array it held before. The order
        // matches the values, so the entry at index i has value i; SYSTEM_MESSAGE, with value 2,
        // sits at index 2.
        abstractFeedTypes = new FeedType2[]{
                Ti_DETAILS,
                POWER_DETAILS,
                SYSTEM_MESSAGE,
                MACHINE_DETAILS,
                MY_FRIENDS,
                DIVIDEND_MACHINE_DETAILS,
                WALLET,
                DIVIDEND_RECORD,
                HELP_BONUS_RECORD
        };
    }

    /**
     * The constructor is public, so other code can build more types, but only the instances listed
     * in abstractFeedTypes above are published by this class.
     */
    public FeedType(int value, int layoutId, Class<? extends FeedView> viewHolderClass, Class<? extends FeedPresenter> presenterClass) {
        super(value, layoutId, viewHolderClass, presenterClass);
    }
}
