package com.talroria.ywkjee.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date conversions between the server's strings and the screens' labels.
 */
public class CalendarUtils {

    // interview_time as sent to and read from the server, e.g. "2018-03-15 10:00:00";
    // parsing stops at minutes, so a reply without seconds reads too.
    public static String date2string(Date date) {
        // A new SimpleDateFormat on every call, because the class keeps parse state and is not
        // thread-safe; Locale.CHINA keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    public static Date string2date(String str) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(str);
    }

    // 面试时间 label, e.g. "2018年03月15日 10:00"
    public static String date2stringHW(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(date);
    }

    // viptime, e.g. "2018-12-31" (a time after the day is ignored)
    public static Date string2date2(String str) throws ParseException {
        // Throws ParseException when str does not start with a yyyy-MM-dd date, for example on an
        // empty string.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(str);
    }

    // VIP expiry label
    public static String getTime4(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
