/*
 * Checks that HmacUtils.hmacSha1 returns the Base64 form of a known HMAC-SHA1 result, and that
 * toBase64 of zero bytes gives an empty string.
 */
package com.qualerix.commonlibrary.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HmacUtilsTest {

    @Test
    public void signsWithHmacSha1InBase64AndGivesEmptyForNoBytes() throws Exception {
        // RFC 2202 test case 2
        assertEquals("7/zfauXrL6LSdBbV8YTfnCWafHk=", HmacUtils.hmacSha1("Jefe", "what do ya want for nothing?"));
        assertEquals("", HmacUtils.toBase64(new byte[0]));
    }
}
