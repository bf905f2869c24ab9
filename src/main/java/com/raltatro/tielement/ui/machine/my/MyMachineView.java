/*
 * Contract through which the machine presenter pushes a new base speed string to its view.
 */
package com.raltatro.tielement.ui.machine.my;

import app.base.MvpView;

public interface MyMachineView extends MvpView {

    public void setBaseSpeed(String value);

}
