/*
 * Withdraw data contract; it declares nothing beyond Refreshable.
 */
package com.raltatro.tielement.withdraw;

import com.raltatro.tielement.model.Refreshable;

public interface WithdrawApi extends Refreshable {
}
