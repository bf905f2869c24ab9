package com.qualerix.commonlibrary.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtils {


    /**
     * 计算 HMAC-SHA1 签名
     *
     * @param key     the secret key
     * @param message the message to be signature
     * @return signatureBase64 the signature  base64 编码 string
     */
    public static String hmacSha1(String key, String message) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        // Key and message are both encoded as UTF-8; the result is Base64 with no line breaks.
        String type = "HmacSHA1";
        Mac mac = Mac.getInstance(type);
        SecretKeySpec secret = new SecretKeySpec(key.getBytes("UTF-8"), type);
        mac.init(secret);
        byte[] signatureBytes = mac.doFinal(message.getBytes("UTF-8"));
        return toBase64(signatureBytes);
    }

    public static String toBase64(byte[] buffer) {
        // A null or empty buffer gives "" instead of an encoded value.
        if (buffer == null || buffer.length == 0) {
            return "";
        }
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }
}
