/*
 * Decides whether text is a phone number by its length alone.
 */
package com.qualerix.commonlibrary.util;

import androidx.collection.SimpleArrayMap;

public class PhoneUtils {

    static {
        new SimpleArrayMap<>();
    }

    /**
     * 检查是否是电话号码
     */
    public static boolean isPhoneNumber(CharSequence phoneField) {
        if (StringUtils.isEmpty(phoneField)) {
            return false;
        }
        // Only the length is checked, so any 11 characters pass, letters included.
        return phoneField.length() == 11;
    }

}
