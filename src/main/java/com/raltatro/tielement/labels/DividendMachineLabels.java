/*
 * Holds dividend machine labels as interface constants. They are read once at interface
 * initialization, so the context must exist by then.
 */
package com.raltatro.tielement.labels;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.util.AppContext;

public interface DividendMachineLabels {
    String dividendExchange = AppContext.getContext().getString(R.string.dividend_machine_exchange);
    String dividendDividing = AppContext.getContext().getString(R.string.dividend_machine_dividending);
    String dividendOverdue = AppContext.getContext().getString(R.string.dividend_machine_overdue);
}
