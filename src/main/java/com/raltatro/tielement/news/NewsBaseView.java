/*
 * View contract for the news screen; it adds nothing to LazyView.
 */
package com.raltatro.tielement.news;

import app.base.lazy.LazyView;

public interface NewsBaseView extends LazyView {
}
