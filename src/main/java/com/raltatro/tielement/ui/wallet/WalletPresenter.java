/*
 * Backs the wallet screen with a feed whose data source is a WalletFeedLoader. onCreate must run
 * after the view's fragment manager is usable: it adds the feed fragment, shows the balance from
 * each load, and sets a white footer once the fragment's view exists. An event with code 6
 * refreshes the feed.
 */
package com.raltatro.tielement.ui.wallet;

import app.feed.type.BaseFeedPresenter;
import app.feed.data.FeedDataSource;

import com.raltatro.tielement.R;
import com.raltatro.tielement.feed2.WalletFeedLoader;
import com.raltatro.tielement.util.FeedFooterHelper;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.qualerix.commonlibrary.bean.Event;

public class WalletPresenter extends BaseFeedPresenter<WalletView> implements WalletPresenterContract {
	/**
	 * Serves two roles: it is the feed's data source and the source of the balance shown in the
	 * header.
	 */
	private WalletFeedLoader model = new WalletFeedLoader();
	
	@Override
	protected FeedDataSource createDataSource() {
		return model;
	}
	
	public void onCreate() {
		addFeedFragment(R.id.container, "capitalFlow", mView.getSupportFragmentManager());
		
		// A null bean leaves the balance text as it was.
		model.setLoadListener((loader, bean) -> {
			if (bean != null) {
				mView.showBalance(bean.getBalance());
			}
		});
		
		getFeedFragment().addViewCreatedCallback((fragment, feedListPresenter, view, savedInstanceState) ->
				FeedFooterHelper.getInstance().setFooterForAdapter(feedListPresenter, R.color.white));
	}
	
	public void openWithdraw() {
		AppRouter.openWithdraw();
	}
	
	public void handleEvent(Event event) {
		if (event == null) {
			return;
		}
		
		// Code 6 is posted by WithdrawPresenter after a successful withdrawal or a successful
		// return from the withdraw screen.
		if (event.getCode() == 6) {
			getFeedFragment().refresh();
		}
	}
}
