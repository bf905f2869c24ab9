/*
 * Empty marker interface that PasswordPresenter implements; it declares no methods.
 */
package com.raltatro.tielement.ui.setting.pwd;

public interface PasswordHost {
}
