/*
 * Empty interface implemented by LoginPresenter; it adds no methods.
 */
package com.raltatro.tielement.ui.login;

interface LoginPresenterContract {

}
