package com.raltatro.tielement.h.tidetails;

import com.raltatro.tielement.model.Refreshable;

/**
 * Marker contract for the details screen; it adds nothing beyond the cancel method of
 * Refreshable.
 */
public interface TiDetailsService extends Refreshable {


}
