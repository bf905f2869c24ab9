/*
 * Parses numbers leniently and builds query strings. parseDouble returns the default for null,
 * empty or unparsable text; for example, "abc" gives 0.0 through the one-argument form.
 */
package com.qualerix.commonlibrary.util;

import android.text.TextUtils;

import java.util.Map;

public class ParamUtils {
    public static double parseDouble(String str){
        return parseDouble(str,0D);
    }
    public static double parseDouble(String str,double defaultValue){
        if (TextUtils.isEmpty(str)) return defaultValue;
        try {
            return  Double.parseDouble(str);
        } catch (Exception e) {
        }
        return defaultValue;
    }
    /**
     * 拼接get请求参数
     */
    public static String toQueryString(Map<String, Object> params) {
        if (null == params) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Keys and values are appended without URL encoding, in the map's iteration order. A
            // null value becomes "null", and an empty map yields "".
            sb.append(entry.getKey() + "=" + entry.getValue());
            sb.append("&");
        }
        String url = sb.toString();
        if (url.endsWith("&")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }
}
