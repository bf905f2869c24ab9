/*
 * Declares the coupon model's contract, which adds nothing beyond what Refreshable already
 * requires.
 */
package com.raltatro.tielement.api.coupon;

import com.raltatro.tielement.model.Refreshable;

public interface CouponApi extends Refreshable {
}
