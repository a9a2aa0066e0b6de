package com.beltera.mcs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class OndotDateUtils {

    private OndotDateUtils() {
        throw new IllegalStateException(StringDecoder.regionMatches("", 76));
    }

    private static boolean isPreviousWeek(Calendar now, Calendar cal) {
        boolean isPreviousWeek = false;
        if (now.get(Calendar.WEEK_OF_YEAR) - cal.get(Calendar.WEEK_OF_YEAR) == 1) {
            isPreviousWeek = true;
        }
        return isPreviousWeek;
    }

    private static boolean isSameMonth(Calendar now, Calendar cal) {
        return now.get(Calendar.MONTH) == cal.get(Calendar.MONTH);
    }

    private static boolean isSameWeek(Calendar now, Calendar cal) {
        boolean isSameWeek = false;
        if (now.get(Calendar.WEEK_OF_YEAR) == cal.get(Calendar.WEEK_OF_YEAR)) {
            isSameWeek = true;
        }
        return isSameWeek;
    }

    /**
     * Convert date to specific date display format
     *
     * @param dateString    date as string
     * @param pattern       input-pattern for date
     * @param outputPattern output-pattern for date
     * @return converted date as string output pattern
     */
    public static String convertDateDisplayFormat(String dateString, String pattern, String outputPattern) throws ParseException {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(pattern, Locale.getDefault());
        String reformattedStr = null;
        SimpleDateFormat myFormat;
        Date myDate = dateFormatter.parse(dateString);
        myFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());
        reformattedStr = myFormat.format(myDate);

        return reformattedStr;
    }

    /**
     * Converts date in string to date
     */
    public static Date convertDateStringToDate(String stringDate, String dateTimePattern, String timeZone) {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                dateTimePattern, Locale.getDefault());
        if (!TextUtils.isEmpty(timeZone)) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        try {
            date = simpleDateFormat.parse(stringDate);
        } catch (Exception e) {
        }
        return date;
    }

    private static boolean isSameYear(Calendar now, Calendar cal) {
        return now.get(Calendar.YEAR) == cal.get(Calendar.YEAR);
    }

    private static boolean isSameDate(Calendar now, Calendar cal) {
        boolean isToday = false;
        if (now.get(Calendar.DATE) == cal.get(Calendar.DATE)
                && isSameMonth(now, cal) && isSameYear(now, cal)) {
            isToday = true;
        }
        return isToday;
    }

    /**
     * Gets the epoch value for the current date.
     */
    @SuppressLint("SimpleDateFormat")
    public static long endTransactionDateTime() {
        long endDate = 0;
        Calendar cal = Calendar.getInstance();
        String endTime = StringSlicer.substring(-23, "");
        Date date = cal.getTime();
        try {
            StringBuilder timeStamp = new StringBuilder();
            DateFormat dateInString = new SimpleDateFormat(StringSlicer.substring(4, ""));

            timeStamp.append(dateInString.format(date));
            timeStamp.append(endTime);

            endDate = getEpoch(timeStamp.toString());

        } catch (ParseException e) {
        }
        return endDate;
    }

    private static boolean isYesterday(Calendar now, Calendar cal) {

        boolean isYesterday = false;
        if (now.get(Calendar.DATE) - cal.get(Calendar.DATE) == 1
                && isSameMonth(now, cal) && isSameYear(now, cal)) {
            isYesterday = true;
        }

        return isYesterday;
    }

    /**
     * This method would return the day ,month or year given mills
     *
     * @param milliSeconds time in milliseconds
     * @param dateFormat   pattern for the output
     * @return formatted date, " " if milliSeconds is 0
     */
    public static String getDateString(long milliSeconds, String dateFormat) {

        if (milliSeconds == 0){
            return " ";
        }
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());

        return formatter.format(new Date(milliSeconds));
    }

    public static String getDateStringByTimeZone(long milliSeconds, String dateFormat, String timeZone) {

        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());

        if (TextUtils.isEmpty(timeZone)){
            timeZone = StringSlicer.substring(1127, "");
        }

        formatter.setTimeZone(TimeZone.getTimeZone(timeZone));

        return formatter.format(new Date(milliSeconds));
    }


    /**
     * Gets the display time
     *
     * @param date         date
     * @param inputFormat  format from string to Date object
     * @param outputFormat string this Date object would need for display
     * @return formatted date - "" if invalid date.
     */
    public static String getDisplayTime(String date, String inputFormat, String outputFormat) {

        String displayTime = "";

        if (!TextUtils.isEmpty(date)) {

            DateFormat currentFormat = new SimpleDateFormat(inputFormat, Locale.getDefault());
            DateFormat requiredFormat = new SimpleDateFormat(outputFormat, Locale.getDefault());
            try {
                Date currentValue = currentFormat.parse(date);
                if (currentValue != null) {
                    displayTime = requiredFormat.format(currentValue);
                }
            } catch (ParseException e) {
            }
        }
        return displayTime;
    }

    /**
     * Returns the Epoch value for a dateTime string
     *
     * @return long
     */
    public static long getEpoch(String dateTimeString) throws ParseException {

        SimpleDateFormat dateFormat;
        Date startDate;

        dateFormat = new SimpleDateFormat(
            StringSlicer.substring(651, ""), Locale.getDefault());


        startDate = dateFormat.parse(dateTimeString);

        return startDate.getTime();
    }

    /**
     * This method calculates the formatted date for view display
     *
     * @param context    context used to load the labels
     * @param expireDate date in milliseconds
     * @return label or formatted date
     */
    public static String getFormattedDate(Context context, long expireDate) {

        String formattedDate = "";
        String todayStr;

        Calendar transDate = Calendar.getInstance();
        transDate.setTimeInMillis(expireDate);
        Calendar today = Calendar.getInstance();

        if (isSameDate(today, transDate)) {
            todayStr = context.getString(R.string.app_transaction_list_adaptor_today);
            return todayStr;
        } else if (isYesterday(today, transDate)) {
            todayStr = context.getString(R.string.app_transaction_list_adaptor_yesterday);
            return todayStr;
        } else {
            if (isSameYear(today, transDate)) {
                if (isSameWeek(today, transDate)) {
                    todayStr = context.getString(R.string.app_transaction_list_adaptor_this_week);
                    return todayStr;
                } else if (isPreviousWeek(today, transDate)) {
                    todayStr = context.getString(R.string.app_transaction_list_adaptor_last_week);
                    return todayStr;
                } else {

                    if (isSameMonth(today, transDate)) {
                        todayStr = context.getString(R.string.app_transaction_list_adaptor_this_month);
                        return todayStr;
                    } else {
                        formattedDate = android.text.format.DateFormat.format(StringDecoder.regionMatches("", 225), transDate)
                                .toString();
                    }
                }
            } else {
                formattedDate = android.text.format.DateFormat.format(StringDecoder.regionMatches("", 76), transDate)
                        .toString();
            }

        }

        return formattedDate;
    }

    /**
     * Returns the formatted date and time of a UTC value in a fixed time zone
     *
     * @param UTCValue   time in milliseconds
     * @param dateFormat pattern for the output
     * @return formatted date
     */
    public static String getGMTDateFromUTCValue(Context context, long UTCValue, String dateFormat,
                                                boolean isTime) {
        String gmtValue = "";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        TimeZone z = TimeZone.getTimeZone(StringSlicer.substring(-1, ""));
        sdf.setTimeZone(z);
        gmtValue = sdf.format(new Date(UTCValue));

        return gmtValue;
    }

    public static String getLocaleDateFromUTCValue(Context context, long UTCValue, String dateFormat,
                                                boolean isTime) {
        String gmtValue = "";
        SimpleDateFormat sdf = null;
        if (context.getResources().getBoolean(R.bool.app_global_isLocaleBasedDate_enabled)) {
            java.text.DateFormat dateFormatExt = android.text.format.DateFormat.getDateFormat(context);
            if (isTime) {
                java.text.DateFormat timeFormatExt = android.text.format.DateFormat.getTimeFormat(context);
                StringBuilder builder = new StringBuilder();
                builder.append(dateFormatExt.format(UTCValue));
                builder.append(" ");
                builder.append(timeFormatExt.format(UTCValue));
                gmtValue = builder.toString();
            } else {
                gmtValue = dateFormatExt.format(UTCValue);
            }
        } else {
            sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
            TimeZone z = TimeZone.getDefault();
            sdf.setTimeZone(z);
            gmtValue = sdf.format(new Date(UTCValue));
        }
        return gmtValue;
    }

    /**
     * Checks if two calendars represent the same day ignoring time. returns
     * true if both the calendars represent the same day of the same era of the
     * same year. This method assumes that the calendar type is same as the Java
     * default Gregorian calendar.
     *
     * @param calendar1 the first calendar.
     * @param calendar2 the second calendar.
     * @return true if they represent the same day.
     */
    public static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        if (calendar1 == null || calendar2 == null) {
            throw new IllegalArgumentException(StringSlicer.substring(315, ""));
        }
        return calendar1.get(Calendar.ERA) == calendar2.get(Calendar.ERA)
                && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Sets Calender time to midnight
     *
     * @param cal  calendar to update
     * @param date date in milliseconds, 0 to keep the calendar's date
     * @return the updated calendar
     */
    public static Calendar setDateWithoutTime(Calendar cal, long date) throws ParseException {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (date != 0){
            String datePattern = StringSlicer.substring(945, "");
            String dateStr = getDateStringByTimeZone(date, datePattern, "");
            Date dateWithoutTime = (new SimpleDateFormat(datePattern))
                    .parse(dateStr);
            cal.setTime(dateWithoutTime);
        }
        return cal;
    }

    /**
     * Gets the epoch value for the date provided.
     *
     * @return long
     */
    @SuppressLint("SimpleDateFormat")
    public static long startTransactionDateTime(int intNoOfDays) {
        long startDate = 0;
        Calendar noOfDaysBeforeCalendar = Calendar.getInstance();
        if (intNoOfDays > 0) {
            noOfDaysBeforeCalendar.add(Calendar.DATE, -intNoOfDays);
        } else {
            noOfDaysBeforeCalendar.add(Calendar.DATE, -30);
        }
        Date date = noOfDaysBeforeCalendar.getTime();
        try {
            StringBuilder dateTimeStamp = new StringBuilder();
            DateFormat dateInString = new SimpleDateFormat(StringDecoder.regionMatches("", 125));
            dateTimeStamp.append(dateInString.format(date));
            dateTimeStamp.append(StringDecoder.regionMatches("", 34));
            startDate = getEpoch(dateTimeStamp.toString());

        } catch (ParseException e) {
        }
        return startDate;
    }

}
