/*
 * Static helpers for formatting and parsing dates, times and durations, plus millisecond constants
 * for a minute, an hour and a day. Each call creates a new SimpleDateFormat, so the helpers share
 * no formatter state. Patterns without an explicit locale use the device defaults, while the
 * duration helpers work on raw millisecond counts. On bad input some methods return null and
 * others return 0. parseDateToMillis instead returns the current time when its input is empty.
 */
package com.tools.base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final long MINUTE_MILLIS = 60 * 1000L;
    public static final long HOUR_MILLIS = MINUTE_MILLIS * 60;
    public static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    public static String formatMillis(long input) {
        return new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.CHINA).format(new Date(input));
    }

    public static Date parseIntDate(int dateInt) {
        try {
            // Reads the int's digits as yyyyMMdd and returns null when parsing fails. The parser
            // is lenient by default, so out-of-range fields roll over instead of failing.
            return new SimpleDateFormat("yyyyMMdd").parse(String.valueOf(dateInt));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String padTwoDigits(int n) {
        // Only values below 10 get a leading zero: 5 gives "05" and 12 stays "12".
        return n < 10 ? String.format("0%d", n) : Integer.toString(n);
    }

    /**
     * Empty or null input returns the current time, unparseable input returns 0, and a parsed day
     * gives local midnight of that date.
     */
    public static long parseDateToMillis(String date) {
        if (TextUtils.isEmpty(date)) {
            return System.currentTimeMillis();
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date parsedDate = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);
            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int daysBetween(Date startDate, Date endDate) {
        // Integer division truncates: dates 36 hours apart give 1. A start after the end gives a
        // negative count.
        return (int) ((endDate.getTime() - startDate.getTime()) / DAY_MILLIS);
    }

    /**
     * 将毫秒数转换为时间字符串 HH:mm:ss:S
     */
    public static String formatDuration(long tsMillis) {
        long hour, minute, second, millisecond;
        // For example, 3,723,456 ms gives 01:02:03:4. The last field is tenths of a second, not
        // milliseconds, and hours widen past two digits once they exceed 99.
        hour = tsMillis / HOUR_MILLIS;
        minute = tsMillis % HOUR_MILLIS / MINUTE_MILLIS;
        second = tsMillis % MINUTE_MILLIS / 1000;
        millisecond = tsMillis % 1000 / 100;
        return String.format(Locale.CHINA, "%02d:%02d:%02d:%01d", hour, minute, second, millisecond);
    }

    public static String formatWithPattern(long millis, String pattern) {
        // Values with fewer than 13 digits are taken as seconds and multiplied by 1000. A 10-digit
        // value is scaled that way, while a 13-digit millisecond value is left as is.
        if (String.valueOf(millis).length() < 13) {
            millis = millis * 1000;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(millis));
    }

    public static String getMinutesOfHour(long millis) {
        // Removes whole days, then whole hours, leaving the minute within the hour. For example,
        // 5,400,000 ms (1.5 hours) gives "30".
        long dayMills = millis - (millis / DAY_MILLIS) * DAY_MILLIS;
        long hourMills = dayMills - (dayMills / HOUR_MILLIS) * HOUR_MILLIS;
        return hourMills / MINUTE_MILLIS + "";
    }

    /**
     * 获取今日某个时刻对应的毫秒数
     */
    public static Long getTodayAtHour(int hour) {
        Calendar calendar = Calendar.getInstance();
        // Adding zero days leaves today's date. Zeroing the smaller fields gives the start of the
        // given hour in the default time zone, and an hour above 23 rolls into the next day.
        calendar.add(Calendar.DAY_OF_YEAR, 0);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String getTodayDate() {
        // Current time in milliseconds has 13 digits, so formatWithPattern does no scaling here.
        return formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public static String formatHms(long ms) {
        // Zero or negative input gives 00:00:00. Hours are not capped at 24: 90,061,000 ms gives
        // 25:01:01.
        if (ms <= 0) {
            return "00:00:00";
        }
        int seconds = (int) (ms / 1000 % 60);
        int minutes = (int) (ms / 1000 / 60 % 60);
        int hours = (int) (ms / 1000 / 60 / 60);

        return String.format(Locale.CHINA, "%s:%s:%s", padTwoDigits(hours), padTwoDigits(minutes), padTwoDigits(seconds));
    }

    /**
     * 取出时间串前部分日期，时间串格式"yyyy-MM-dd HH:mm:ss"
     */
    public static String getDatePart(String dateTime) {
        // Returns the text before the first space. A string with no space is returned whole.
        return dateTime.split(" ")[0];
    }

    /**
     * 获取当前日期和时间，格式：yyyy-MM-dd HH:mm:ss
     *
     * @return String
     */
    public static String getCurrentDateTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * 获取当前日期，格式：yyyy-MM-dd
     *
     * @return String
     */
    public static String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 格式化date，格式为：yyyy-MM-dd
     *
     * @return String
     */
    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 获取当前日期和时间，格式：yyyy-MM-dd HH:mm:ss.SSS
     *
     * @return String
     */
    public static String getCurrentDateTimeWithMillis() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return sdf.format(date);
    }

    /**
     * 对比两个时间戳，是否处于同一天
     *
     * @return boolean
     */
    public static boolean isSameDay(long time1, long time2) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Compares formatted calendar days in the default time zone, not a 24-hour window. Two
        // times a minute apart on either side of midnight give false.
        String sampleDay = dateFormat.format(time1);
        String currentDay = dateFormat.format(time2);
        if (sampleDay.equals(currentDay)) {
            return true;
        }
        return false;
    }

    /**
     * 当前时间HH:mm:ss是否处于所传时段内
     *
     * @param startTime 格式:HH:mm:ss
     */
    public static boolean isInTimeRange(String startTime, String endTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        String nowTime = dateFormat.format(date);
        // Plain string comparison works because HH:mm:ss is fixed width and zero padded. Both
        // bounds are inclusive, and a range with start later than end, such as one crossing
        // midnight, never matches.
        if (nowTime.compareTo(startTime) >= 0 && nowTime.compareTo(endTime) <= 0) {
            return true;
        }
        return false;
    }

    /**
     * 按yyyy-MM-dd HH:mm:ss格式解析日期时间字符串
     *
     * @return Date
     */
    public static Date parseDateTime(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // This ParsePosition overload returns null on bad input instead of throwing
        // ParseException.
        return sdf.parse(dateStr, new ParsePosition(0));
    }

    public static long parseDateTimeMillis(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = sdf.parse(dateStr, new ParsePosition(0));
        // An unparseable string maps to 0 instead of a null Date.
        return date == null ? 0 : date.getTime();
    }

    /**
     * 格式化毫秒时间戳，格式：yyyy-MM-dd HH:mm:ss
     *
     * @return String
     */
    public static String formatDateTime(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(millis));
    }

}
