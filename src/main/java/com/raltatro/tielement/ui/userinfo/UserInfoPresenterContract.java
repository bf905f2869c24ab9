/*
 * Interface with no methods, implemented by UserInfoPresenter.
 */
package com.raltatro.tielement.ui.userinfo;

public interface UserInfoPresenterContract {
}
