/*
 * Declares a single cancel operation, which UserContract extends for the user-data model.
 */
package com.raltatro.tielement.model;

public interface Refreshable {
    void cancel();
}
