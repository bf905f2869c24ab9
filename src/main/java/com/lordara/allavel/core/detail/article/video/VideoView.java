/*
 * Video screen view contract; declares nothing beyond BaseView.
 */
package com.lordara.allavel.core.detail.article.video;

import lib.base.BaseView;

public interface VideoView extends BaseView {

}
