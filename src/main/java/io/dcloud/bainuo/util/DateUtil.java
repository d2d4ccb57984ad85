package io.dcloud.bainuo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    /** A date "yyyy-MM-dd" from unix seconds given as text. */
    public static String changeYue(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /** A date and time in the pattern that {@link #timeCompare} reads, from unix seconds given as text. */
    public static String timedate(String seconds) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /** Now, in the pattern of {@link #timedate}. */
    public static String getCurDate() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /** 1 when date is before now, 3 when it is after now, 2 when they are equal or unreadable. */
    public static int timeCompare(String now, String date) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        try {
            int c = format.parse(date).compareTo(format.parse(now));
            return c < 0 ? 1 : c > 0 ? 3 : 2;
        } catch (ParseException e) {
            return 2;
        }
    }

    /** A duration "HH:mm:ss" from seconds; hours may pass 24. */
    public static String toTime(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
