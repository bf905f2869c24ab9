package com.raltatro.tielement.h.login;

import com.raltatro.tielement.model.Refreshable;

/**
 * Marker contract for login features; it adds nothing beyond the cancel method of Refreshable.
 */
public interface LoginService extends Refreshable {



}
