/*
 * Rounds numbers to fixed decimal scales with BigDecimal and returns their plain string forms,
 * including a divide-by-100 conversion from an int.
 */
package com.qualerix.commonlibrary.util;

import java.math.BigDecimal;

public class NumberFormats {

    /**
     * BigDecimal.valueOf(double) takes the double's shortest decimal form before rounding half up,
     * so 2.5 gives "3" and -2.5 gives "-3".
     */
    public static String toWholeString(double number) {
        return BigDecimal.valueOf(number).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 取 percent*2/100 的整数部分，最小为 1
     */
    public static String percentAtLeastOne(int percent) {
        // ROUND_DOWN truncates toward zero. For example, 75 gives 150/100 = 1.5, which becomes 1,
        // and 130 gives 2.6, which becomes 2.
        BigDecimal priceDecimal =
                new BigDecimal(percent*2).divide(new BigDecimal(100), 0, BigDecimal.ROUND_DOWN);
        // compareTo below 1 means the value is at most 1, so 0, negatives and 1 all return "1".
        // For example, 40 gives 0.8, which truncates to 0 and returns "1".
        if (priceDecimal.compareTo(new BigDecimal(1)) < 1) {
            return "1";
        } else {
            return priceDecimal.toString();
        }
    }

    public static String toOneDecimal(double money) {
        // The scale is always kept, so 1.25 gives "1.3" and 3 gives "3.0".
        return BigDecimal.valueOf(money).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String centsToYuan(int cents) {
        // Scale 2 holds any int divided by 100 exactly, so rounding never applies: 12345 gives
        // "123.45" and -5 gives "-0.05".
        return new BigDecimal(cents).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)
                .toString();
    }

    public static String toTwoDecimals(double money) {
        return BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String toFiveDecimals(double money) {
        return BigDecimal.valueOf(money).setScale(5, BigDecimal.ROUND_HALF_UP).toString();
    }
}
