/*
 * Empty marker interface, implemented by SettingPresenter.
 */
package com.raltatro.tielement.ui.setting;

public interface SettingMarker {
}
