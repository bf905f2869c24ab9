/*
 * Holds machine labels, resolved once when the interface is first initialized. Later resource
 * changes are not reflected.
 */
package com.raltatro.tielement.labels;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.util.AppContext;

public interface MachineLabels {
    String machineExchange = AppContext.getContext().getString(R.string.machine_exchange);
    String machineMy = AppContext.getContext().getString(R.string.machine_my);
    String machineOverdue = AppContext.getContext().getString(R.string.machine_overdue);
}
