/*
 * Comment screen view contract; declares nothing beyond BaseView.
 */
package com.lordara.allavel.core.detail.article.comment;

import lib.base.BaseView;

public interface CommentView extends BaseView {

}
