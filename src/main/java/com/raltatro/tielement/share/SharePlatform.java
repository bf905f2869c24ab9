/*
 * Lets ShareManager drive a platform's share and login without knowing which platform it is.
 */
package com.raltatro.tielement.share;

import android.content.Context;

public interface SharePlatform
{
    void share(ShareContent shareContent);
    void login(Context context);
}
