/*
 * Empty marker interface implemented by the dividend record presenter; it declares nothing.
 */
package com.raltatro.tielement.ui.machine.record;

public interface DividendRecordMarker {
}
