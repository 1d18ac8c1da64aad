/*
 * addDays shifts a date by calendar days in the default time zone; getTimeStamp gives the current
 * epoch milliseconds as a string.
 */
package com.myapp.invitation.utils;

import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
