/*
 * Converts between date-time strings and epoch timestamps with SimpleDateFormat, reads the current
 * clock, tests whether now falls inside a day range, and splits a parsed date into calendar
 * fields. Each method builds its own formatter per call and catches every exception, logging it
 * and returning a fallback: 0 when parsing fails, null when formatting fails, false for the range
 * check, and an all-zero DateParts for field extraction. formatTimestamp takes seconds or
 * milliseconds and decides which by digit count.
 */
package com.zenrinex.whome.app.utils;

import com.zenrinex.whome.app.utils.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Digit counts of epoch values: 1600000000 seconds has 10 digits, and 1600000000000
     * milliseconds has 13.
     */
    public static final int TIMESTAMP_SECONDS_LENGTH   = 10;
    public static final int TIMESTAMP_MILLIS_LENGTH    = 13;
    public static final long MILLIS_PER_SECOND = 1000L;

    public static final String DATE_TIME_PATTERN         = "yyyy/MM/dd HH:mm:ss";
    public static final String COMPACT_DATE_TIME_PATTERN = "yyyyMMddHHmmss";
    public static final String DATE_PATTERN              = "yyyy/MM/dd";
    public static final String DATE_DASH_PATTERN         = "yyyy-MM-dd";
    public static final String YEAR_MONTH_PATTERN        = "yyyy/MM";
    public static final String RFC_822_PATTERN           = "EEE, d MMM yyyy HH:mm:ss Z";

    public static long getCurrentTimestamp(boolean inSeconds) {
        final long timeMillis = System.currentTimeMillis();
        return inSeconds ? (timeMillis / MILLIS_PER_SECOND) : timeMillis;
    }

    public static String formatCurrentTime(String pattern) {
        final long timeMillis = System.currentTimeMillis();
        return formatTimestamp(pattern, timeMillis);
    }

    /**
     * Uses the device default locale, unlike the other formatters here, which pin Locale.US. A
     * null or unmatched dateTime ends in the catch and returns 0, so 0 can't be told apart from a
     * real epoch-zero time.
     */
    public static long parseTimestamp(String pattern, String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            final Date date = format.parse(dateTime);
            return date.getTime();
        } catch (Exception e) {
            LogUtils.logInfo("Get timestamp failed. Exception: " + e);
        }
        return 0L;
    }

    public static String formatTimestamp(long timestamp) {
        return formatTimestamp(DATE_TIME_PATTERN, timestamp);
    }

    /**
     *
     * @param pattern format layout string
     * @param timestamp unit: seconds or millis
     */
    public static String formatTimestamp(String pattern, long timestamp) {
        // 1. check timestamp length, if length == 10, then multi per second
        final String number = String.valueOf(timestamp);
        // Only a length of exactly 10 characters counts as seconds, so 1600000000 becomes
        // 1600000000000 ms. Any other length, including 13, is used as milliseconds unchanged.
        if (number.length() == TIMESTAMP_SECONDS_LENGTH) {
            timestamp = timestamp * MILLIS_PER_SECOND;
        }
        final Date date = new Date(timestamp);
        // Locale.US keeps month and weekday names in English for patterns such as RFC_822_PATTERN.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        try {
            return format.format(date);
        } catch (Exception e) {
            LogUtils.logInfo("Format date time failed. Exception: " + e);
        }
        return null;
    }

    /**
     * timeBegin and timeEnd should be format by DATE_PATTERN("yyyy/MM/dd")
     */
    public static boolean isDateInRange(String timeBegin, String timeEnd) {
        final Date dateNow = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.US);
        try {
            // The begin day starts at 00:00:00 and the end day runs through 23:59:59, so both
            // named days are covered in full. Now must be strictly after the begin midnight and
            // not after the end's last second.
            Date date1 = format.parse(timeBegin + " 00:00:00");
            Date date2 = format.parse(timeEnd + " 23:59:59");
            return (dateNow.after(date1) && !dateNow.after(date2));
        } catch (Exception e) {
            LogUtils.logInfo("Check date availability failed. Exception: " + e);
        }
        return false;
    }

    /**
     * Holds the fields that getDateParts extracts; every field stays 0 when parsing fails, so a
     * year of 0 signals failure.
     */
    public static final class DateParts {
        public int year = 0;
        public int month = 0;
        public int day = 0;
        public int hour = 0;
        public int minute = 0;
        public int second = 0;
        public int millisecond = 0;
        public int weekday = 0;
    }

    public static DateParts getDateParts(String format, String dateTime) {
        DateParts parts = new DateParts();
        final SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        try {
            final Date date = sdf.parse(dateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            parts.year = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, so January (0) is stored as 1.
            parts.month = calendar.get(Calendar.MONTH) + 1;
            parts.day = calendar.get(Calendar.DAY_OF_MONTH);
            parts.hour = calendar.get(Calendar.HOUR_OF_DAY);
            parts.minute = calendar.get(Calendar.MINUTE);
            parts.second = calendar.get(Calendar.SECOND);
            parts.millisecond = calendar.get(Calendar.MILLISECOND);
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
            parts.weekday = calendar.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            LogUtils.logInfo("Get date time failed. Exception: " + e);
        }
        return parts;
    }
}
