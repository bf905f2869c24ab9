/*
 * Presenter for news screens; only hands the view to BasePresenter.
 */
package com.lordara.allavel.core.detail.article.news;

import lib.base.BasePresenter;

public class NewsPresenter extends BasePresenter<NewsView> {

	public NewsPresenter(NewsView baseView) {
		super(baseView);
	}
}
