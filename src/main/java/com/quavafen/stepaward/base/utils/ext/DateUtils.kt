/*
 * Turns a Calendar or Date into weekday labels and into formatted date, date-time and time
 * strings. Weekday names come from two sources: an array indexed directly by Calendar.DAY_OF_WEEK,
 * and when-expressions that map each Calendar day constant to a label. Each formatter builds a new
 * SimpleDateFormat per call, using the default locale and time zone, so no formatter state is
 * shared between calls or threads.
 */
package com.quavafen.stepaward.base.utils.ext

import android.os.Build
import com.quavafen.scan.StringTransform
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Date扩展函数
 */
object  DateUtils {
    // 按 Calendar.DAY_OF_WEEK 取值索引，下标0不使用
    private val weekdayNames = arrayOf(
        "",
        StringTransform.decode(""),
        StringTransform.decode(""),
        StringTransform.decode(""),
        StringTransform.decode(""),
        StringTransform.decode(""),
        StringTransform.decode(""),
        StringTransform.decode("")
);

    /**
     * 获取周几的名称
     * @return String
     */
    @JvmStatic
    fun getWeekdayName(calendar: Calendar) : String {
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), matching array indices 1 to 7. For
        // example, a Wednesday gives 4 and selects the name at index 4.
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Any value outside 0 to 7 yields "", and index 0 also holds "", so this never throws for
        // an out-of-range day.
        val weekdayName = if (weekdayNames.indices.contains(dayOfWeek)) weekdayNames[calendar.get(Calendar.DAY_OF_WEEK)] else "";
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
        return weekdayName;
    }

    @JvmStatic
    fun Date.formatDate(): String {
        // A fresh SimpleDateFormat is made per call because the class keeps mutable state and is
        // not thread-safe. An invalid pattern makes the constructor throw IllegalArgumentException
        // to the caller.
        val mFormat = SimpleDateFormat(StringTransform.decode(""));
        val date = mFormat.format(this);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringTransform.decode(""));
        }
        return date;
    }

    @JvmStatic
    fun Date.formatDateTime(): String {
        // Uses the same per-call construction as formatDate, with its own pattern, so the
        // date-time output depends only on that pattern and the default locale and zone.
        val mFormat = SimpleDateFormat(StringTransform.decode(""));
        val date = mFormat.format(this);
        if (Build.BRAND == StringTransform.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }
        return date;
    }

    @JvmStatic
    fun Date.formatTime(): String {
        // Follows the same per-call pattern. The time shown is in the default time zone, not UTC.
        val mFormat = SimpleDateFormat(StringTransform.decode(""));
        val date = mFormat.format(this);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }
        return date;
    }

    @JvmStatic
    fun Date.getWeekdayText(): String {
        // Calendar.getInstance uses the default time zone, so the weekday follows local time. For
        // example, Sunday 23:30 UTC reads as Monday in a UTC+8 zone.
        val calendar = Calendar.getInstance();
        calendar.time = this;
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK always lies between SUNDAY and SATURDAY, so the else branch only satisfies
        // when's need to cover every Int.
        val day = when (dayOfWeek) {
            Calendar.SUNDAY -> StringTransform.decode("");
            Calendar.MONDAY -> StringTransform.decode("");
            Calendar.TUESDAY -> StringTransform.decode("");
            Calendar.WEDNESDAY -> StringTransform.decode("");
            Calendar.THURSDAY -> StringTransform.decode("");
            Calendar.FRIDAY -> StringTransform.decode("");
            Calendar.SATURDAY -> StringTransform.decode("");
            else -> "";
        };
        if (Build.BRAND == StringTransform.decode("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringTransform.decode(""));
        }
        return day;
    }

    @JvmStatic
    fun Date.getWeekdayLabel(): String {
        val calendar = Calendar.getInstance();
        calendar.time = this;
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // This is the same mapping as getWeekdayText, using a separate set of labels; both rely on
        // the default-zone Calendar built above.
        val day = when (dayOfWeek) {
            Calendar.SUNDAY -> StringTransform.decode("");
            Calendar.MONDAY -> StringTransform.decode("");
            Calendar.TUESDAY -> StringTransform.decode("");
            Calendar.WEDNESDAY -> StringTransform.decode("");
            Calendar.THURSDAY -> StringTransform.decode("");
            Calendar.FRIDAY -> StringTransform.decode("");
            Calendar.SATURDAY -> StringTransform.decode("");
            else -> "";
        };
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringTransform.decode(""));
        }
        return day;
    }
}
