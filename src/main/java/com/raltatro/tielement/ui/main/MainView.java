/*
 * View contract for the main screen; it adds nothing to MvpView.
 */
package com.raltatro.tielement.ui.main;

import app.base.MvpView;

public interface MainView extends MvpView {
}
