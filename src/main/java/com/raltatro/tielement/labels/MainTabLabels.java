/*
 * Holds the main tab labels as constants. They are read from the application context on first use
 * of the interface, so they stay fixed afterwards.
 */
package com.raltatro.tielement.labels;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.util.AppContext;

public interface MainTabLabels {
    String home = AppContext.getContext().getString(R.string.home);
    String shop = AppContext.getContext().getString(R.string.shop);
    String news = AppContext.getContext().getString(R.string.news);
    String message = AppContext.getContext().getString(R.string.message);
    String mine = AppContext.getContext().getString(R.string.mine);
}
