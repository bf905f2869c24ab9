/*
 * Contract for the game service; it adds nothing beyond Refreshable.
 */
package com.raltatro.tielement.shandian;

import com.raltatro.tielement.model.Refreshable;

public interface ShanDianGameApi extends Refreshable {
}
