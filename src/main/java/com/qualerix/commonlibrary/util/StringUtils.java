/*
 * Treats null, zero-length text and the word "null" in any letter case, such as "NULL", as empty.
 */
package com.qualerix.commonlibrary.util;

import androidx.annotation.Nullable;

public class StringUtils {
    /**
     * 判断字符串是否为空
     *
     * @param s 判断的字符串
     */
    public static boolean isEmpty(@Nullable CharSequence s) {
        return s == null || s.length() == 0 || "null".equals((s.toString().toLowerCase())) || "".equals(s.toString());
    }

}
