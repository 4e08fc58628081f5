/*
 * Static date helpers that build relative-time and day labels in Chinese, compute today's
 * boundaries, and format, parse and add to dates. Most patterned output goes through a new
 * SimpleDateFormat built from a shared format's pattern, or through a per-thread yyyy-MM-dd
 * instance. The shared static formats are used directly only as the fallback when a null format is
 * passed in. Calendar work uses the device's default zone, except getRelativeTime, which first
 * shifts timestamps from GMT+08 to local time.
 */
package com.zenrinex.whome.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils2 {

    /**
     * Display parts of a date: day holds "今天", "昨天" or a day-of-month number, and month is set
     * only in the number case.
     */
    public static class DateLabel {
        public String day = null;
        public String month = null;
    }

    public static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final long SECOND_MILLIS = 1000;
    private static final long MINUTE_MILLIS = SECOND_MILLIS * 60;
    private static final long HOUR_MILLIS = MINUTE_MILLIS * 60;
    private static final long DAY_MILLIS = HOUR_MILLIS * 24;
    /**
     * toLocalMillis treats a timestamp with exactly this many decimal digits as seconds rather
     * than milliseconds.
     */
    private static final int TIMESTAMP_LENGTH = 10;
    private static final String GMT8_ZONE_ID = "GMT+08";

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");
    public static final SimpleDateFormat DATETIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat MINUTE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Indexed by Calendar.MONTH, which is zero-based, so index 0 is January.
     */
    private static final String[] CHINESE_MONTHS = {"一月", "二月", "三月",  "四月",
            "五月",  "六月",  "七月",  "八月",  "九月", "十月",  "十一月",  "十二月"};

    /**
     * 实例化线程特有的SimpleDateFormat对象，提供线程安全与性能
     */
    private static final ThreadLocal<SimpleDateFormat> threadDateFormat = new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            return createFormat();
        }

        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat(DATE_PATTERN);
        }
    };

    /**
     * Returns a Chinese relative-time label for a server timestamp given in seconds or
     * milliseconds.
     */
    public static String getRelativeTime(long timestampMillis) {
        String relativeTime;
        long now = System.currentTimeMillis();
        long localMillis = toLocalMillis(timestampMillis);
        long timeSpan = now - localMillis;
        // Day boundaries here are multiples of DAY_MILLIS since the epoch, which is UTC midnight,
        // not local midnight. Each value is divided before the subtraction, so any two instants on
        // the same such day give 0.
        int daySpan = (int) (now/DAY_MILLIS - localMillis/DAY_MILLIS);
        if (daySpan == 0) {
            int hourSpan = (int) (timeSpan/HOUR_MILLIS);
            if (hourSpan == 0) {
                long minuteSpan = timeSpan/MINUTE_MILLIS;
                // Anything up to three whole minutes old gives "刚刚", and so does a time less than
                // an hour ahead on the same day.
                if (minuteSpan <= 3) {
                    relativeTime = "刚刚";
                } else {
                    relativeTime = Math.max(minuteSpan, 1) + "分钟前";
                }
            } else {
                // Example: 90 minutes earlier on the same day gives hourSpan 1 and "1小时前".
                relativeTime = hourSpan + "小时前";
            }
        } else if(daySpan == 1){
            relativeTime = "昨天";
        } else if(daySpan > 1 && daySpan < 31){
            relativeTime = daySpan + "天前";
        } else if(daySpan >= 31 && daySpan <= 62){
            relativeTime = "1个月前";
        } else if(daySpan > 62 && daySpan <= 93){
            relativeTime = "2个月前";
        } else if(daySpan > 93 && daySpan <= 124){
            relativeTime = "3个月前";
        } else {
            // Reached for spans over 124 days and for negative spans, meaning future dates on a
            // later day. It prints the shifted time as yyyy-MM-dd.
            relativeTime = threadDateFormat.get().format(localMillis);
        }
        return relativeTime;
    }

    public static String formatDate(long millis) {
        return threadDateFormat.get().format(millis);
    }

    /**
     * Labels a date relative to today by calendar day in the default zone.
     */
    public static DateLabel getDateLabel(long millis) {
        DateLabel dateLabel = new DateLabel();
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(System.currentTimeMillis());

        Calendar dateToCal = Calendar.getInstance();
        dateToCal.setTimeInMillis(millis);

        // Calendar.getInstance() carries the current time of day, and only year, month and day are
        // copied in. Both calendars therefore share roughly the same clock time, and they differ
        // by whole days.
        Calendar nowCal = Calendar.getInstance();
        nowCal.set(Calendar.YEAR, currentCal.get(Calendar.YEAR));
        nowCal.set(Calendar.MONTH, currentCal.get(Calendar.MONTH));
        nowCal.set(Calendar.DAY_OF_MONTH, currentCal.get(Calendar.DAY_OF_MONTH));

        Calendar compCal = Calendar.getInstance();
        compCal.set(Calendar.YEAR, dateToCal.get(Calendar.YEAR));
        compCal.set(Calendar.MONTH, dateToCal.get(Calendar.MONTH));
        compCal.set(Calendar.DAY_OF_MONTH, dateToCal.get(Calendar.DAY_OF_MONTH));

        // compare with the day in milleseconds
        long nowMillis = nowCal.getTimeInMillis();
        long localMillis = compCal.getTimeInMillis();
        // Because the two instants are whole days apart, this yields the calendar-day gap: 1 for
        // yesterday, and a negative value for future dates, which fall to the else branch.
        int daySpan = (int) (nowMillis/DAY_MILLIS - localMillis/DAY_MILLIS);
        if (daySpan == 0) {
            dateLabel.day = "今天";
        } else if (daySpan == 1) {
            dateLabel.day = "昨天";
        } else {
            int day = compCal.get(Calendar.DAY_OF_MONTH);
            int month = compCal.get(Calendar.MONTH);
            dateLabel.day = String.valueOf(day);
            // For spans other than 0 or 1 the month is filled in, so a date on the 5th of March
            // gives day "5" and month "三月". Otherwise month stays null.
            dateLabel.month = CHINESE_MONTHS[month];
        }
        return dateLabel;
    }

    /**
     *
     * @param isGetEndTime true: 获取当天的结束时间，false: 获取当天的开始时间
     * @return
     */
    public static long getDayEdgeMillis(boolean isGetEndTime) {
        long result;
        // Starts from the current moment in the default zone and overwrites only the time fields,
        // so the date stays today and the time becomes 00:00:00.000 or 23:59:59.999.
        Calendar calendar = Calendar.getInstance();
        if (isGetEndTime) {
            calendar.set(Calendar.HOUR_OF_DAY , 23);
            calendar.set(Calendar.MINUTE,59);
            calendar.set(Calendar.SECOND,59);
            calendar.set(Calendar.MILLISECOND,999);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY , 0);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
            calendar.set(Calendar.MILLISECOND,0);
        }
        result = calendar.getTimeInMillis();

        return result;
    }

    /**
     * 判断时间是否在今天或者明天
     * @param millis
     * @return
     */
    public static boolean isNearFuture(long millis) {
        long today = getDayEdgeMillis(false);
        long difference = 0;
        // The start of today and anything earlier give false. Integer division keeps the result
        // true while the gap is under two days: 30 hours after today's start gives 1 and true, 48
        // hours gives 2 and false.
        if (millis > today) {
            difference = (millis - today) / DAY_MILLIS;
            return difference <= 1;
        } else {
            return false;
        }
    }

    /**
     * Converts a server timestamp to local-zone millis. A 10-digit value is first scaled from
     * seconds. Then the difference between the GMT+08 offset and the device's offset at that
     * instant is subtracted.
     */
    private static long toLocalMillis(long timestampMillis) {
        long result;
        TimeZone currentTimeZone = TimeZone.getDefault();
        TimeZone servGMT = TimeZone.getTimeZone(GMT8_ZONE_ID);

        // first we have to change 10-digits timestamp to 13-digits millis
        if(String.valueOf(timestampMillis).length() == TIMESTAMP_LENGTH) {
            timestampMillis *= SECOND_MILLIS;
            result = timestampMillis;
        } else {
            result = timestampMillis;
        }

        if(currentTimeZone == servGMT) {
            result = timestampMillis ;
        } else {
            int startTimeZoneOffset = servGMT.getOffset(timestampMillis);
            int endTimeZoneOffset = currentTimeZone.getOffset(timestampMillis);

            // Example: on a device at UTC the offset is 8 hours, so 28,800,000 ms are subtracted.
            // On a device at GMT+08 the offset is 0.
            int offset = startTimeZoneOffset - endTimeZoneOffset;
            result = (timestampMillis - offset);
        }
        return result;
    }

    /**
     * Formats epoch millis as yyyy-MM-dd HH:mm:ss in the default zone.
     */
    public static String formatDateTime(long timestamp) {
        Date date = new Date(timestamp);
        return formatDateTime(date);
    }

    public static String formatDateTime(Date date) {
        return formatDate(date, DATETIME_FORMAT.toPattern());
    }

    /**
     * 根据年、月、日格式化日期
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return 指定格式的日期字符串
     */
    public static String formatDate(int year, int month, int day) {
        // month is 1-based here, because buildDate converts it; 12 means December.
        return threadDateFormat.get().format(buildDate(year, month, day));
    }

    /**
     * 格式化输出日期
     *
     * @param date 日期
     * @return 格式化的日期字符串 yyyy-MM-dd
     */
    public static String formatDate(Date date) {
        return threadDateFormat.get().format(date);
    }

    /**
     * 格式化输出时间
     *
     * @param date 时间
     * @return 格式化的时间字符串 HH:mm:ss
     */
    public static String formatTime(Date date) {
        return formatDate(date, TIME_FORMAT.toPattern());
    }


    /**
     * 格式化日期字符串
     * @param datetime 日期时间字符串
     * @return
     */
    public static String reformatDate(String datetime, String from) {
        // Parses with the caller's pattern and prints the result again as yyyy-MM-dd. If parsing
        // fails, the null date is formatted as an empty string.
        SimpleDateFormat srcDf = new SimpleDateFormat(from);
        Date date = parseDate(datetime, srcDf);
        return formatDate(date, DATE_PATTERN);
    }

    /**
     * 格式化输出日期时间
     *
     * @param date    日期
     * @param pattern 日期格式
     * @return 指定格式的日期字符串
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        return formatDate(date, df);
    }

    /**
     * 格式化输出日期时间
     *
     * @param date 日期
     * @param df   SimpleDateFormat
     * @return 指定格式的日期字符串
     */
    public static String formatDate(Date date, SimpleDateFormat df) {
        // A null format falls back to the shared DATETIME_FORMAT instance, and a null date yields
        // "" instead of an exception.
        if (df == null) {
            df = DATETIME_FORMAT;
        }

        return date == null ? "" : df.format(date);
    }

    /**
     * 解析日期时间字符串
     *
     * @param date 日期时间字符串 yyyy-MM-dd HH:mm:ss
     * @return 日期
     */
    public static Date parseDateTime(String date) {
        return parseDate(date, DATETIME_FORMAT.toPattern());
    }

    /**
     * 解析日期字符串
     *
     * @param date 日期字符串 yyyy-MM-dd
     * @return 日期
     */
    public static Date parseDate(String date) {
        return parseDate(date, DATE_PATTERN);
    }

    /**
     * 使用指定日期格式解析日期字符串
     *
     * @param date    日期字符串
     * @param pattern 日期格式
     * @return 日期
     */
    public static Date parseDate(String date, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        return parseDate(date, df);
    }

    /**
     * 使用指定日期格式解析日期字符串
     *
     * @param date 日期字符串
     * @param df   SimpleDateFormat
     * @return 日期
     */
    private static Date parseDate(String date, SimpleDateFormat df) {
        // Parse failures are printed and turned into null, so each public parse method can return
        // null.
        if (df == null) {
            df = DATETIME_FORMAT;
        }
        Date d = null;
        try {
            d = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 使用年、月、日参数构建日期
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return 指定年、月、日的日期
     */
    public static Date buildDate(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1. Hour, minute, second and millisecond
        // keep the current time, so two calls give different instants.
        cal.set(year, month - 1, day);
        return cal.getTime();
    }


    /**
     * Both strings must be in yyyy-[m]m-[d]d form, or java.sql.Date.valueOf throws
     * IllegalArgumentException. The result is whole days from the first date to the second,
     * truncated toward zero, and negative when the second is earlier.
     */
    public static long daysBetween(String authDate, String currentDate) {
        Date authorizationDate = java.sql.Date.valueOf(authDate);
        Date date = java.sql.Date.valueOf(currentDate);
        long interval = (date.getTime() - authorizationDate.getTime()) / DAY_MILLIS;
        return interval;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        // Calendar.MONTH runs 0-11; adding 1 gives 1-12.
        return (Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static String getToday() {
        return formatDate(Calendar.getInstance().getTime());
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return formatDate(calendar.getTime());
    }

    public static String getDayBeforeYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -2);
        return formatDate(calendar.getTime());
    }

    /**
     * 获取相对于今天N天后的日期
     *
     * @param days 天数，获取当前日期时将days设为0
     * @return
     */
    public static String getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // Negative days step backward; the result is yyyy-MM-dd in the default zone.
        calendar.add(Calendar.DATE, days);
        return formatDate(calendar.getTime());
    }

    /**
     * 获取相对于指定日期N天后的日期
     *
     * @param date 日期字符串
     * @param days 天数，获取当前日期时将days设为0
     * @return 日期
     */
    public static String getDateAfterDays(String date, int days) {
        return formatDate(addDays(parseDate(date), days));
    }

    /**
     * 获取相对于指定日期N天后的日期
     *
     * @param date 日期
     * @param days 天数，获取当前日期时将days设为0
     * @return 日期
     */
    public static Date addDays(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, days);
        return cal.getTime();
    }

    public static String formatTimestamp(long timestampSeconds) {
        // The argument is in seconds, unlike formatDateTime(long), which takes millis.
        return formatTimestamp(timestampSeconds, new SimpleDateFormat(DATETIME_FORMAT.toPattern()));
    }

    public static String formatTimestamp(long timestampSeconds, SimpleDateFormat df) {
        // Seconds are scaled to millis, so 60 becomes 60,000.
        Date date = new Date(timestampSeconds * SECOND_MILLIS);
        return df.format(date);
    }

    public static String formatMillis(long millis, SimpleDateFormat df) {
        Date date = new Date(millis);
        return df.format(date);
    }

    public static String formatMinute(long timestampMillis) {
        Date date = new Date(timestampMillis);
        return formatDate(date, MINUTE_FORMAT.toPattern());
    }

}
