package me.greenlight.common.extensions

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import me.greenlight.common.utils.StringUtils
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Month
import org.threeten.bp.Period
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.Temporal
import org.threeten.bp.temporal.TemporalAdjuster
import org.threeten.bp.zone.ZoneRules

/**
 * Working days are Monday to Friday. Each adjuster returns a new temporal and never changes its
 * input.
 */
object DateExt {
    enum class Adjuster : TemporalAdjuster {

        /**
         * Friday moves 3 days and Saturday 2 days, both landing on Monday. Every other day, Sunday
         * included, moves 1 day.
         */
        NEXT_WORKING {
            override fun adjustInto(temporal: Temporal): Temporal {
                return when (temporal.get(ChronoField.DAY_OF_WEEK)) {
                    DayOfWeek.FRIDAY.value -> temporal.plus(3, ChronoUnit.DAYS)
                    DayOfWeek.SATURDAY.value -> temporal.plus(2, ChronoUnit.DAYS)
                    else -> temporal.plus(1, ChronoUnit.DAYS)
                }
            }
        },
        /**
         * Monday moves back 3 days and Sunday back 2, both landing on Friday. Every other day,
         * Saturday included, moves back 1.
         */
        PREVIOUS_WORKING {
            override fun adjustInto(temporal: Temporal): Temporal {
                return when (temporal.get(ChronoField.DAY_OF_WEEK)) {
                    DayOfWeek.MONDAY.value -> temporal.minus(3, ChronoUnit.DAYS)
                    DayOfWeek.SUNDAY.value -> temporal.minus(2, ChronoUnit.DAYS)
                    else -> temporal.minus(1, ChronoUnit.DAYS)
                }
            }
        },
        /**
         * Weekdays come back unchanged. Saturday moves 2 days and Sunday 1, both landing on
         * Monday.
         */
        NEXT_WORKING_OR_SAME {
            override fun adjustInto(temporal: Temporal): Temporal {
                return when (temporal.get(ChronoField.DAY_OF_WEEK)) {
                    DayOfWeek.SATURDAY.value -> temporal.plus(2, ChronoUnit.DAYS)
                    DayOfWeek.SUNDAY.value -> temporal.plus(1, ChronoUnit.DAYS)
                    else -> temporal
                }
            }
        },
        /**
         * Weekdays come back unchanged. Saturday moves back 1 day and Sunday back 2, both landing
         * on Friday.
         */
        PREVIOUS_WORKING_OR_SAME {
            override fun adjustInto(temporal: Temporal): Temporal {
                return when (temporal.get(ChronoField.DAY_OF_WEEK)) {
                    DayOfWeek.SATURDAY.value -> temporal.minus(1, ChronoUnit.DAYS)
                    DayOfWeek.SUNDAY.value -> temporal.minus(2, ChronoUnit.DAYS)
                    else -> temporal
                }
            }
        }

    }

    /**
     * Uses the default zone and keeps the current time of day. Adding -1 month clamps the day
     * first, so from the 31st of March it lands on the last day of February.
     */
    val lastDayOfPreviousMonth: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -1)
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            return calendar.time
        }


    /**
     * The time of day comes from the current moment, not midnight.
     */
    val firstDayOfNextMonth: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, 1)
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
            return calendar.time
        }

    /**
     * ISO_INSTANT always writes UTC with a trailing Z.
     */
    val currentTimeStamp get() = DateTimeFormatter.ISO_INSTANT.format(Instant.now())

    /**
     * Days are subtracted as fixed 24-hour spans on the instant, with no zone or DST involved.
     */
    fun getCurrentTimeStampMinusDays(days: Long) = DateTimeFormatter.ISO_INSTANT.format(Instant.now().minus(days, ChronoUnit.DAYS))

    val firstTwoDigitsFromCurrentYear: Int
    get() {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()

            // Takes the first two characters of the year's decimal text.
            return currentYear.substring(startIndex = 0, endIndex = 2).toInt()
        }

    val last2Year: Int
        get() {
            // Negative for years before 2000.
            return Calendar.getInstance().get(Calendar.YEAR) - 2000
        }

    /**
     * Non-digits are stripped first, so separators are allowed. The remaining digits must be
     * MMddyyyy. Null, empty or unparseable input gives false.
     */
    fun isValidDOB(charSeq: CharSequence?): Boolean {
        if(charSeq.isNullOrEmpty()) return false

        return try {
            val formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("MMddyyyy")
            val dateString: String = StringUtils.stripNonNumber(charSeq.toString()) ?: return false

            var dob = dateString.parseToLocalISODate(formatter=formatter)

            if (dob != null) {
                // In MMddyyyy, characters 2 and 3 are the day digits.
                val dobMonth = dateString.substring(2,4).toInt()

                val isDobDayInvalidForDobMonth = ((dobMonth > dob.month.t()))
                val isDobLeapYear = dob.month == Month.FEBRUARY && dobMonth == 29

                val isDobInFuture = dob.y(LocalDate.now())

                when {
                    // February 29 is accepted only when the parsed year is a leap year.
                    isDobLeapYear && !dob.isLeapYear -> false
                    isDobDayInvalidForDobMonth || isDobInFuture -> false
                    else -> true
                }
            } else {
                false
            }
        } catch (e: DateTimeParseException) {
            false
        }
    }

    /**
     * Counts whole years only, so the result is 0 before the first birthday.
     */
    fun getAge(dateOfBirth: LocalDate): Int {
        val now = LocalDate.now()
        return Period.between(dateOfBirth, now).years
    }

    fun getPendingOrderDate(timeValue: Long): String {
        val eventDate = LocalDateTime.ofInstant(Instant.C(timeValue), ZoneId.systemDefault())
        // M/d/yyyy has no zero padding, so the 5th of March prints as 3/5/…
        val formatter = DateTimeFormatter.ofPattern("M/d/yyyy", Locale.US)
        return formatter.format(eventDate)
    }

    fun getPendingOrderTime(timeValue: Long): String {
        val easternZoneId = ZoneId.SHORT_IDS["EST"]
        val id = ZoneId.of(easternZoneId)
        val eventDate = LocalDateTime.ofInstant(Instant.C(timeValue), id)
        val todaysZoneRules: ZoneRules = ZonedDateTime.of(eventDate, id).zone.rules
        val easternDaylightSavingTime = todaysZoneRules.isDaylightSavings(eventDate.toInstant(ZoneOffset.of(easternZoneId)))
        val timeZoneResource = if (easternDaylightSavingTime) "EDT on" else "EST on"
        val formatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)
        // Produces text such as "3:05 PM EST on", with AM and PM in upper case.
        return formatter.format(eventDate).toUpperCase(Locale.US) + " " + timeZoneResource
    }

    /**
     * Reads the hour in US/Central whatever the device zone is. Returns true before 20:00 there,
     * on any weekday or weekend.
     */
    fun nowBeforeAchCutOff(): Boolean {
        val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("US/Central"))
        return cal[Calendar.HOUR_OF_DAY] < 20
    }

    fun nextWorkingDay(): TemporalAdjuster {
        return Adjuster.NEXT_WORKING
    }

    fun previousWorkingDay(): TemporalAdjuster {
        return Adjuster.PREVIOUS_WORKING
    }

    fun nextWorkingDayOrSame(): TemporalAdjuster {
        return Adjuster.NEXT_WORKING_OR_SAME
    }

    fun previousWorkingDayOrSame(): TemporalAdjuster {
        return Adjuster.PREVIOUS_WORKING_OR_SAME
    }

    fun ZonedDateTime.withDefaultTimezone(): ZonedDateTime {
        return this.withZoneSameInstant(ZoneId.systemDefault())
    }

    /**
     * monthOfYear is 0-based, so 0 means January. LocalDate.of throws on an impossible day.
     */
    fun getLocalDateFromCalendarValues(year: Int, monthOfYear: Int, dayOfMonth: Int): LocalDate {
        return LocalDate.of(year, monthOfYear + 1, dayOfMonth)
    }
}
