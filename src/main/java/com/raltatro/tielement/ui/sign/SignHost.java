/*
 * Empty marker interface implemented by SignPresenter; it declares no methods.
 */
package com.raltatro.tielement.ui.sign;

public interface SignHost {
}
