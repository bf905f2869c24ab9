/*
 * Does double arithmetic through BigDecimal built from Double.toString, so each operand keeps its
 * shortest decimal form before the exact operation. The result is converted back to double.
 */
package com.raltatro.tielement.util;

import java.math.BigDecimal;

public class BigDecimalUtils {

    public static double add(double v1, double v2) {
        // For example, 0.1 + 0.2 gives 0.3 here, where plain doubles give 0.30000000000000004. NaN
        // or infinite input makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }


    public static double divide(double v1,double v2,int scale){
        if(scale < 0){
            throw new IllegalArgumentException("The   scale   must   be   a   positive   integer   or   zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds HALF_UP at the given scale: divide(2, 3, 2) gives 0.67, and a v2 of zero throws
        // ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double divideWithDefaultScale(double v1,double v2){
        return divide(v1,v2,10); //try to divide,with scale 10
    }

    /**
     * Example: 1.1 * 3 gives 3.3, where plain doubles give 3.3000000000000003.
     */
    public static double multiply(double v1,double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
