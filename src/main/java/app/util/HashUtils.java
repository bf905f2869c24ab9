/*
 * Computes lowercase hex MD5 digests of strings and keeps a process-wide, insertion-ordered set of
 * recorded URLs.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashSet;
import java.util.Set;

public class HashUtils {

    /**
     * Each URL is kept once, in first-recorded order; recordUrl is synchronized because the set
     * itself is not.
     */
    private static final Set<String> RECORDED_URLS = new LinkedHashSet<>();

    /**
     * 字符串的摘要（MD5）
     */
    public static String hash(String text) {
        return md5(text);
    }

    /**
     * 记录打开过的落地页 URL
     */
    public static synchronized void recordUrl(String url) {
        RECORDED_URLS.add(url);
    }

    /**
     * 字符串的 MD5（32 位小写十六进制）
     */
    public static String md5(String text) {
        try {
            // String.valueOf turns null into the text 'null', so hash(null) digests those four
            // characters instead of failing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff and formatting with %02x gives two digits per byte, so -1
                // becomes 'ff' and 5 becomes '05', for 32 characters in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
