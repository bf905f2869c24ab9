/*
 * Date helpers for news items that turn a "yyyy-MM-dd HH:mm:ss" string into seconds or into a
 * relative label, corrected by an offset from AppStore. formatNewsTime computes elapsed
 * milliseconds, passes anything under a day to formatRelativeTime, and gives older items a plain
 * date.
 */
package app.util;

import android.content.Context;

import androidx.annotation.NonNull;

import app.store.AppStore;
import app.resource.StringResourceIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {

    static {
        new ThreadLocalDateFormat("yyyy-MM-dd HH:mm:ss Z", TimeZone.getTimeZone("UTC"));
        new ThreadLocalDateFormat("yyyy-MM-dd HH:mm:ss", TimeZone.getTimeZone("PRC"));
        new ThreadLocalDateFormat("yyyy-MM-dd", TimeZone.getTimeZone("PRC"));
    }


    /**
     * Zero means not loaded yet, so getTimeOffset keeps fetching from AppStore for as long as the
     * stored value is zero.
     */
    private static long timeOffset = 0;

    /**
     * 得到相对于客户端，服务器的时间偏移(ms)
     */
    public static long getTimeOffset() {
        if (timeOffset == 0) {
            timeOffset = AppStore.getServerTime();
        }
        return timeOffset;
    }

    public static long subtractTimeOffset(long timeInMillis) {
        return timeInMillis - getTimeOffset();
    }


    /**
     * Parses in the default time zone and returns seconds since the epoch, or 0 when the string is
     * null or does not match.
     */
    public static long parseTimestamp(String t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return f.parse(t).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatNewsTime(String in, Context context, long offset) {
        // The input must be exactly 19 characters, sliced at fixed positions as yyyy-MM-dd
        // HH:mm:ss. A wrong length returns null, but a field with non-digits makes Integer.valueOf
        // throw.
        if (in == null || in.length() != 19) return null;
        String year = in.substring(0, 4);
        String month = in.substring(5, 7);
        String day = in.substring(8, 10);
        String hr = in.substring(11, 13);
        String min = in.substring(14, 16);
        String sec = in.substring(17, 19);
        GregorianCalendar c = new GregorianCalendar(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day),
                Integer.valueOf(hr), Integer.valueOf(min), Integer.valueOf(sec));
        Date d = c.getTime();
        Date now = new Date();
        int zoneOffset = c.get(Calendar.ZONE_OFFSET);
        int dstOffset = c.get(Calendar.DST_OFFSET);
        // This is the elapsed time minus the offset, plus 28,800,000 ms (eight hours), minus the
        // calendar's zone and DST offsets. On a device at UTC+8 without DST these cancel, so an
        // item posted 3 hours ago gives 10,800,000, which becomes the hours-ago text. A future
        // time gives a negative value, which falls into the one-minute branch.
        long quantity = now.getTime() - offset - d.getTime() + 28800000 - zoneOffset - dstOffset;
        if (quantity < 24 * 60 * 60 * 1000) {
            return formatRelativeTime(quantity, context);
        } else {
            Calendar cal = Calendar.getInstance();
            int currentYear = cal.get(Calendar.YEAR);
            // Items older than a day keep the year only when they are from an earlier calendar
            // year; items from the current year show month-day.
            if (Integer.valueOf(year) < currentYear) {
                return year + "-" + month + "-" + day;
            }
            return month + "-" + day;
        }
    }

    /**
     * Picks a label by range; from formatNewsTime only the ranges under one day are reached.
     * Months count as 30 days and years as 365.
     */
    private static String formatRelativeTime(long quantity, Context context) {
        String result;

        // From 30 days on, the bounds use long literals, because 30 * 86,400,000 = 2,592,000,000
        // would overflow int; the 14-day bound of 1,209,600,000 still fits.
        if (quantity < 60 * 1000) {
            // 1分钟前
            result = context.getString(StringResourceIds.news_one_minute_ago);
        } else if (quantity < 60 * 60 * 1000) {
            // 几分钟前
            long minutes = quantity / (60 * 1000);
            result = context.getString(StringResourceIds.news_minutes_ago, minutes);
        } else if (quantity < 2 * 60 * 60 * 1000) {
            // 1小时前
            result = context.getString(StringResourceIds.news_one_hour_ago);
        } else if (quantity < 24 * 60 * 60 * 1000) {
            //	24小时内，显示xx小时前
            long hours = quantity / (60 * 60 * 1000);
            result = context.getString(StringResourceIds.news_hours_ago, hours);
        } else if (quantity < 2 * 24 * 60 * 60 * 1000) {
            // 1天前
            result = context.getString(StringResourceIds.news_one_day_ago);
        } else if (quantity < 7 * 24 * 60 * 60 * 1000) {
            //  几天前
            long days = quantity / (24 * 60 * 60 * 1000);
            result = context.getString(StringResourceIds.news_days_ago, days);
        } else if (quantity < 14 * 24 * 60 * 60 * 1000) {
            // 1周前
            result = context.getString(StringResourceIds.news_one_week_ago);
        } else if (quantity < 30L * 24 * 60 * 60 * 1000) {
            //  几周前
            long weeks = quantity / (7 * 24 * 60 * 60 * 1000);
            // Weeks are quantity / 604,800,000, so 20 days gives 2.
            result = context.getString(StringResourceIds.news_weeks_ago, weeks);
        } else if (quantity < 60L * 24 * 60 * 60 * 1000) {
            // 1月前
            result = context.getString(StringResourceIds.news_one_month_ago);
        } else if (quantity < 365L * 24 * 60 * 60 * 1000) {
            //  几月前
            long months = quantity / (30L * 24 * 60 * 60 * 1000);
            result = context.getString(StringResourceIds.news_months_ago, months);
        } else if (quantity < 2L * 365 * 24 * 60 * 60 * 1000) {
            // 1年前
            result = context.getString(StringResourceIds.news_one_year_ago);
        } else {
            //  几年前
            long years = quantity / (365L * 24 * 60 * 60 * 1000);
            result = context.getString(StringResourceIds.news_years_ago, years);
        }
        return result;
    }
    /**
     * Gives each thread its own SimpleDateFormat, which is not thread-safe, built from the given
     * pattern and zone with Locale.CHINA.
     */
    private static class ThreadLocalDateFormat extends ThreadLocal<SimpleDateFormat> {
        private final String pattern;
        private final TimeZone timeZone;

        ThreadLocalDateFormat(@NonNull String pattern, @NonNull TimeZone timeZone) {
            this.pattern = pattern;
            this.timeZone = timeZone;
        }

        @Override
        protected SimpleDateFormat initialValue() {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setTimeZone(timeZone);
            return format;
        }
    }
}
