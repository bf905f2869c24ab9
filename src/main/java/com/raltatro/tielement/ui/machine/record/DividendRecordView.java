/*
 * View contract for the dividend record screen; it adds nothing to MvpView.
 */
package com.raltatro.tielement.ui.machine.record;

import app.base.MvpView;

public interface DividendRecordView extends MvpView {
}
