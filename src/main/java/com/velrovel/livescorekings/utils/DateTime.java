package com.velrovel.livescorekings.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTime {

    private static final String TAG = DateTime.class.getSimpleName();

    public static String getLocalOffset() {

        String pattern = "ZZZZZ";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        // Offset of the device's default zone at the current moment.
        return sdf.format(System.currentTimeMillis());
    }

    /**
     * @param matchTime     The match time, minutes first and separated by ':'.
     * @param stoppageTime  The game stoppage time, minutes first and separated by ':'. If not given don't include it in return value.
     * @return  The current time of the match.
     */
    public static String getCurrentTime(String matchTime, String stoppageTime) {

        // Otherwise the minutes are the text before the first ':', and a non-numeric value throws
        // NumberFormatException.
        if (matchTime == null) {
            return null;
        }
        String[] currentTime = matchTime.split(":"); // splitting to get time in minutes
        String strRetTime;
        int min;

        // With stoppage time the match minutes are kept as given and the stoppage minute is shown
        // one ahead: "45:00" with "2:30" gives "45'+3".
        if (stoppageTime != null) {
            String[] addTime = stoppageTime.split(":");
            int add = Integer.valueOf(addTime[0]);
            min = add + 1;
            strRetTime = currentTime[0] + "'+" + min;
        } else {
            // Shows the running minute, so "67:12" displays as "68'".
            min = Integer.valueOf(currentTime[0]) + 1;
            strRetTime = min + "'";
        }
        return strRetTime;
    }

    public static String getCurrentDate() {
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(new Date());
    }

    public static String getCurrentDate(String format) {

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date());
    }

    /*
    * Current time in seconds since the Unix epoch
    * */
    public static Long getEpochSeconds() {
        // Integer division drops the milliseconds, so 1999 ms becomes 1 s. The cast only boxes the
        // value.
        return (Long) System.currentTimeMillis() / 1000;
    }

    public static String extractHourMinutes(String roundStart) {

        // Returns the second space-separated token, e.g. "18:30:00" from "<date> 18:30:00". Input
        // with no space returns "".
        String[] excluded = roundStart.split(" ");

        String min = "";

        try {
            min = excluded[1];

        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e(TAG, "extractHourMinutes: " + e);
        }

        return min;
    }

    /*
     * Reformats a "yyyy-MM-dd H:m:s" timestamp as "dd MMM"
     * */
    public static String getNewDateFormat(String timeStamp) {

        String YYYY_MM_DD_TIME = "yyyy-MM-dd H:m:s";
        String MMMM = "dd MMM";
        // Single-letter H, m and s accept one or two digits. Month names follow the default
        // locale.
        DateFormat matchFormat = new SimpleDateFormat(YYYY_MM_DD_TIME, Locale.getDefault());
        DateFormat formatMatch = new SimpleDateFormat(MMMM, Locale.getDefault());
        Date dStart = null;
        try {
            dStart = matchFormat.parse(timeStamp);
        } catch (ParseException e) {
            Log.d(TAG, "getNewDateFormat: " + e);
        }
        // A timestamp that does not parse gives null.
        return dStart == null ? null : formatMatch.format(dStart);
    }

    public static String getNewDateFormat(String existFormat, String newFormat, String timeStamp) {
        // Both patterns use the default locale, so the month names in either one follow the device
        // language.
        DateFormat matchFormat = new SimpleDateFormat(existFormat, Locale.getDefault());
        DateFormat formatMatch = new SimpleDateFormat(newFormat, Locale.getDefault());
        Date dStart = null;
        try {
            dStart = matchFormat.parse(timeStamp);
        } catch (ParseException e) {
            Log.d(TAG, "getNewDateFormat: " + e);
        }
        // A timestamp that does not parse gives null.
        return dStart == null ? null : formatMatch.format(dStart);
    }
}
