package com.banking.bankinglibrary.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Reformats date strings from one pattern into another. */
object DateFormatter {
    /** [date] read with [fromPattern] and written with [toPattern]; "" when empty or unparsable. */
    @JvmStatic
    fun formatDate(date: String?, fromPattern: String, toPattern: String): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            val parsed = SimpleDateFormat(fromPattern, Locale.US).parse(date) ?: return ""
            formatDate(parsed, toPattern)
        } catch (e: ParseException) {
            ""
        }
    }

    /** The date as the screens show it, e.g. "Jan 05, 2027". */
    @JvmStatic
    fun format(date: Date): String = formatDate(date, "MMM dd, yyyy")

    /** [date] written with [pattern]. */
    @JvmStatic
    fun formatDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
