/*
 * Interface with no methods, implemented by UpdateInfoPresenter.
 */
package com.raltatro.tielement.ui.userinfo.update;

public interface UpdateInfoPresenterContract {
}
