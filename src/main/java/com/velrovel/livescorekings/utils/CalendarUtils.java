package com.velrovel.livescorekings.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarUtils {

    private final static String DATE_FORMAT = "yyy-MM-dd"; // Set the format to string

    /*
    * Calculating the device's time difference from UTC/GMT timezone
    * */
    public static String getTimezone() {

        TimeZone mTimeZone = TimeZone.getTimeZone("GMT");
        Calendar sCalendar = Calendar.getInstance(mTimeZone, Locale.getDefault());
        // The Date is a plain instant. The formatter below uses the device's default zone, so the
        // GMT calendar does not change the result.
        Date mDate = sCalendar.getTime();

        // get time zone difference in hours and minutes
        String s = new SimpleDateFormat("Z").format(mDate);
        StringBuilder tmDiff = new StringBuilder(s);
        // "Z" gives a form like "+0530", and inserting at index 3 turns it into "+05:30".
        tmDiff.insert(3,":");
        return tmDiff.toString();
    }

    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        // Formats in the device's default zone and locale.
        SimpleDateFormat df = new SimpleDateFormat(CalendarUtils.DATE_FORMAT);
        return  df.format(date);
    }
}
