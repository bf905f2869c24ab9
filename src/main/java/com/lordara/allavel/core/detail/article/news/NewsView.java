/*
 * News screen view contract; declares nothing beyond BaseView.
 */
package com.lordara.allavel.core.detail.article.news;

import lib.base.BaseView;

public interface NewsView extends BaseView {

}
