/*
 * Presenter for comment screens; only hands the view to BasePresenter.
 */
package com.lordara.allavel.core.detail.article.comment;

import lib.base.BasePresenter;

public class CommentPresenter extends BasePresenter<CommentView> {

	public CommentPresenter(CommentView baseView) {
		super(baseView);
	}
}
