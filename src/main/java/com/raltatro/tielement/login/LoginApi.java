/*
 * Adds no methods beyond Refreshable's cancel; NoticeService implements it.
 */
package com.raltatro.tielement.login;

import com.raltatro.tielement.model.Refreshable;

public interface LoginApi extends Refreshable {
}
