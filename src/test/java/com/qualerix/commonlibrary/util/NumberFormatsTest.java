package com.qualerix.commonlibrary.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormatsTest {

    @Test
    public void roundsTheShownDecimalsHalfUp() {
        // 1.005 and 0.15 are stored a little below their decimal value; balances still round up
        assertEquals("1.01", NumberFormats.toTwoDecimals(1.005));
        assertEquals("0.2", NumberFormats.toOneDecimal(0.15));
        assertEquals("-3", NumberFormats.toWholeString(-2.5));
        assertEquals("1", NumberFormats.percentAtLeastOne(49));
        assertEquals("-0.05", NumberFormats.centsToYuan(-5));
    }
}
