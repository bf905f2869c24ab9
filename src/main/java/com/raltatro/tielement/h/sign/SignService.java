package com.raltatro.tielement.h.sign;

import com.raltatro.tielement.model.Refreshable;

/**
 * Marker contract for sign features; it adds nothing beyond the cancel method of Refreshable.
 */
public interface SignService extends Refreshable {


}
