/*
 * Empty marker interface implemented by MyMachinePresenter2; it declares no members.
 */
package com.raltatro.tielement.ui.machine.my;

public interface MyMachineMarker {
}
