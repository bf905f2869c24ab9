/*
 * View contract for the system message screen; it adds nothing to MvpView.
 */
package com.raltatro.tielement.ui.message.system;

import app.base.MvpView;

public interface SystemMessageView extends MvpView {
}
