/*
 * Joins key-value pairs into a query string: each key and value is encoded with URLEncoder in the
 * given charset, and pairs are separated by '&'.
 */
package app.http;

import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 把键值对编码为 URL 查询串，如 a=1&amp;b=x%20y
 */
class UrlEncoder {

    static String encode(List<Pair<String, String>> pairs, String charset) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Pair<String, String> pair : pairs) {
                // The separator goes before every pair except the first, so there is no leading or
                // trailing '&', and an empty list gives an empty string.
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(pair.first, charset)).append('=').append(URLEncoder.encode(pair.second, charset));
            }
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name surfaces as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        return sb.toString();
    }
}
