/*
 * Presenter for video screens; only hands the view to BasePresenter.
 */
package com.lordara.allavel.core.detail.article.video;

import lib.base.BasePresenter;

public class VideoPresenter extends BasePresenter<VideoView> {

	public VideoPresenter(VideoView baseView) {
		super(baseView);
	}
}
