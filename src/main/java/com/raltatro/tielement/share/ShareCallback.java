/*
 * Receives the result of a login or share: the platform and user id on success, or an error code
 * and message on failure.
 */
package com.raltatro.tielement.share;

public interface ShareCallback
{
    void onSuccess(int platform, String userId);
    void onFailure(int code, String msg);
}
