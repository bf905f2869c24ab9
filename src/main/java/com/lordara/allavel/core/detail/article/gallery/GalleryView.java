/*
 * Gallery screen view contract; declares nothing beyond BaseView.
 */
package com.lordara.allavel.core.detail.article.gallery;

import lib.base.BaseView;

public interface GalleryView extends BaseView {

}
