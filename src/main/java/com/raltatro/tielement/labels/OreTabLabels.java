/*
 * Holds the two ore tab labels, read once from the application context at interface
 * initialization.
 */
package com.raltatro.tielement.labels;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.util.AppContext;

public interface OreTabLabels {
    String addSpeedOre = AppContext.getContext().getString(R.string.tab_add_speed_ore);
    String dividendOre = AppContext.getContext().getString(R.string.tab_dividend_ore);
}
