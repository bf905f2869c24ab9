/*
 * Static helpers for a review flag. isReviewing reports false, and KEY_REVIEWING puts the app
 * version code in front of a fixed suffix.
 */
package com.raltatro.tielement.config;

import com.qualerix.commonlibrary.util.SystemUtils;

public class ReviewingFlags {
    private static final String KEY_REVIEWING = SystemUtils.getVersionCode() + "reviewing";

    public static boolean isReviewing() {
        return false;
    }

    public static void resetReviewing() {
    }
}
