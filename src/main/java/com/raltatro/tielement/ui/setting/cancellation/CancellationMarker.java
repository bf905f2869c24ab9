/*
 * Empty marker interface, implemented by AccountCancellationPresenter.
 */
package com.raltatro.tielement.ui.setting.cancellation;

public interface CancellationMarker {
}
