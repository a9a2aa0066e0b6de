/*
 * Static helpers that turn Date objects into strings and back, compare two date strings, and
 * convert a date string from one pattern to another. Parsing and formatting go through
 * SimpleDateFormat, except the Date-to-String path, which uses Android's DateFormat. Failures are
 * mostly absorbed: the toDate overloads return null and compareTo returns 0, while format passes
 * ParseException on to its caller.
 */
package com.beltera.mcs.dynamicworkflow.views.utils;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static final String SIMPLE_DATE_FORMAT = "MMM dd, yyyy";
    public static final String DESTINATION_DATE_FORMAT = "MM/dd/yyyy";
    public static final String FEES_DATE_FORMAT = "dd-MM-yyyy";
    public static final String FEES_DATE_SEARCH_FORMAT = "yyyy-MM-dd";
    public static final String DATE_HEADER_FORMAT = "";
    public static final String DECOUPLED_TRAVEL_PLAN_DESTINATION_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Uses the given pattern, or one supplied by StringSlicer when format is null or empty, then
     * delegates to formatDate. A null result means formatting failed with a DateUtilsIOException.
     */
    public static String toDate(Date date, String format) {
        try {
            String dateFormat = format;
            if (TextUtils.isEmpty(format)) {
                // No format given: use the encoded default one
                int key = StringSlicer.substring();
                dateFormat = StringSlicer.substring(3, key * 2 % key == 0 ? "" : StringDecoder.regionMatches("", 60));
            }
            return formatDate(date, dateFormat);
        } catch (DateUtilsIOException ignored) {

        }

        return null;
    }

    /**
     * Parses with the default locale and returns null for text that does not match the pattern,
     * for example "abc". Extra characters after a matched date are ignored by
     * SimpleDateFormat.parse.
     */
    public static Date toDate(String date, String format) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            return simpleDateFormat.parse(date);
        } catch (ParseException ignored) {
        }

        return null;
    }

    /**
     * Only static members, so instances are never created.
     */
    private DateUtils() {

    }

    /**
     * Android's DateFormat reads the pattern letters itself, so the same pattern strings work here
     * as with SimpleDateFormat.
     */
    private static String formatDate(Date date, String format) {
        try {
            return DateFormat.format(format, date).toString();
        } catch (DateUtilsIOException ignored) {

        }

        return null;
    }

    /**
     * Gives a negative result when date1 is earlier, zero when the two are equal and positive when
     * date1 is later. A bad pattern, unparsable text or a null date also gives 0, so 0 does not
     * prove the dates are equal.
     */
    public static int compareTo(String format, String date1, String date2) {
        try {
            if (date1 == null || date2 == null)
                return 0;

            SimpleDateFormat sdf;
            if (Integer.parseInt("0") != 0) {
                sdf = null;
            } else {
                sdf = new SimpleDateFormat(format);
            }
            return sdf.parse(date1).compareTo(sdf.parse(date2));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Converting from FEES_DATE_SEARCH_FORMAT to DESTINATION_DATE_FORMAT reorders year-month-day
     * into month/day/year. Text that does not match sourceFormat throws ParseException to the
     * caller.
     */
    public static String format(String sourceDate, String sourceFormat, String destinationFormat) throws ParseException {
        SimpleDateFormat sdf;
        Date date;
        if (Integer.parseInt("0") != 0) {
            sdf = null;
            date = null;
        } else {
            sdf = new SimpleDateFormat(sourceFormat);
            date = sdf.parse(sourceDate);
        }
        SimpleDateFormat sdf1 = new SimpleDateFormat(destinationFormat);
        return sdf1.format(date);
    }
}
