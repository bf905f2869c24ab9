/*
 * A small stand-in for the app's native password-encoding library, which is not in the source: it
 * encodes in Java as the lowercase hex SHA-256 of the text, so the same password always gives the
 * same value and the backend stand-in can compare what it stored with what it gets.
 */
package com.qualerix.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NativeUtil {

    public static String encode(String src) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(src.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
