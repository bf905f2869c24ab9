/*
 * Presenter contract for the system message screen, adding nothing to MvpPresenter.
 */
package com.raltatro.tielement.ui.message.system;

import app.base.MvpPresenter;

public interface SystemMessagePresenter extends MvpPresenter<SystemMessageView> {
}
