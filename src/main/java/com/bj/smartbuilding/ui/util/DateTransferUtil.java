/*
 * Parses a timestamp string with parse, then picks a relative label from its distance to the
 * current clock and to today's midnight, checking the nearest band first.
 */
package com.bj.smartbuilding.ui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Relative ("friendly") display of times.
 */
public class DateTransferUtil {

    /**
     * Turns a time ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", or epoch seconds/milliseconds) into
     * 刚刚 / N分钟前 / N小时前 / 昨天 / 前天 / N天前, or the date (yyyy-MM-dd) when older than ten days.
     * Text that cannot be parsed is returned unchanged.
     */
    public static String friendly_time(String time) {
        Date date = parse(time);
        if (date == null) {
            // Unparseable, null or blank input comes back exactly as given, so callers can show
            // the result directly.
            return time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        // A future time gives a negative diff and also lands here.
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            // Integer division truncates: 150 000 ms gives "2分钟前".
            return diff / (60 * 1000L) + "分钟前";
        }
        // today is set to local midnight; it splits "hours ago" from the day labels.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Whole hours are shown only while the time still falls on today, so 23:00 yesterday seen
        // at 01:00 today goes on to the day labels.
        if (date.getTime() >= today.getTimeInMillis()) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        // Days counted back from midnight plus one: 22:00 yesterday is 2 h before midnight, giving
        // 0 + 1 = 1 (昨天); 10:00 two days ago is 38 h before, giving 1 + 1 = 2 (前天).
        long days = (today.getTimeInMillis() - date.getTime()) / (24 * 60 * 60 * 1000L) + 1;
        if (days == 1) {
            return "昨天";
        }
        if (days == 2) {
            return "前天";
        }
        if (days <= 10) {
            return days + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static Date parse(String time) {
        if (time == null || time.trim().isEmpty()) {
            return null;
        }
        time = time.trim();
        if (time.matches("\\d+")) {
            long value = Long.parseLong(time);
            // Up to 10 digits is read as epoch seconds and multiplied by 1000; longer input, such
            // as 13 digits, is taken as milliseconds.
            return new Date(time.length() <= 10 ? value * 1000L : value);
        }
        // Patterns are tried from longest to shortest; the first that parses wins.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern).parse(time);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
