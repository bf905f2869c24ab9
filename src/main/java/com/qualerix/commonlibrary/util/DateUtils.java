/*
 * Converts epoch-millisecond times into date, date-time and duration strings through fixed
 * SimpleDateFormat patterns, and turns a Date into Unix seconds.
 */
package com.qualerix.commonlibrary.util;

import androidx.annotation.NonNull;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    static {
        new ThreadLocal<>();
    }

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
            Locale.CHINA);

    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.CHINA);

    public static SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",
            Locale.CHINA);

    public static long toUnixSeconds(Date date) {
        // Integer division truncates toward zero, so 1500 ms gives 1 and -1500 ms gives -1.
        return (new Timestamp(date.getTime())).getTime() / 1000;
    }

    public static String formatDateTime(long time) {
        // DateFormat.format(Object) accepts a Number as epoch milliseconds, so the long is
        // formatted without building a Date.
        return dateTimeFormat.format(time);
    }

    public static String formatWith(long time, @NonNull DateFormat format) {
        return format.format(new Date(time));
    }

    public static String formatDate(long time) {
        return dateFormat.format(time);
    }

    /**
     * 格式化时长  秒->时间串
     */
    public static String formatDuration(long second) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        // Using GMT makes the milliseconds read as clock time from midnight, so 3725 seconds gives
        // "01:02:05". A day or more wraps, so 90000 gives "01:00:00".
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(second * 1000);
    }
}
