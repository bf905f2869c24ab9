/*
 * Presenter for gallery screens; only hands the view to BasePresenter.
 */
package com.lordara.allavel.core.detail.article.gallery;

import lib.base.BasePresenter;

public class GalleryPresenter extends BasePresenter<GalleryView> {

	public GalleryPresenter(GalleryView baseView) {
		super(baseView);
	}
}
