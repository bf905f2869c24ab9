package com.raltatro.tielement.h.upload;

import com.raltatro.tielement.model.Refreshable;

/**
 * Marker contract for image upload; it adds nothing beyond the cancel method of Refreshable.
 */
public interface ImageService extends Refreshable {


}
