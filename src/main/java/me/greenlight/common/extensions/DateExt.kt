/*
 * Date and time helpers for the app: weekday-only adjusters, ISO-8601 timestamp parsing and
 * formatting, date-of-birth validation, US-style display text, and conversions between java.util
 * Date/Calendar and ThreeTen types. Most helpers read the device clock and default zone at call
 * time, so results depend on when and where they run. The parsers do not agree on zone:
 * toUTCZonedDateTime and toDate read 'Z'-suffixed text as UTC, while getParsedDateTime attaches
 * the system zone to the same fields.
 */
package me.greenlight.common.extensions

import java.io.IOException
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import me.greenlight.common.constants.EMPTY_DATE
import me.greenlight.common.utils.DateUtils
import me.greenlight.common.utils.StringUtils
import org.threeten.bp.DateTimeException
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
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

object DateExt {
    /**
     * Working days here are Monday to Friday, and holidays are not considered. Each constant reads
     * DAY_OF_WEEK, so it works on any temporal that carries a date and keeps its time of day.
     */
    enum class Adjuster : TemporalAdjuster {

        /**
         * Friday moves 3 days and Saturday 2 to land on Monday; Sunday and weekdays move one day,
         * so Sunday also lands on Monday.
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
         * Monday goes back 3 days and Sunday 2 to reach Friday; Saturday steps back one day to
         * Friday.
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
         * Weekdays are returned unchanged; Saturday +2 and Sunday +1 both reach Monday.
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
         * Weekdays are returned unchanged; Saturday -1 and Sunday -2 both reach the preceding
         * Friday.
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
     * Keeps the current time of day. Calendar.add clamps the day first, so stepping back from the
     * 31st into a shorter month still stays in that month before the day is set to its last day.
     */
    val lastDayOfPreviousMonth: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -1)
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            return calendar.time
        }


    /**
     * The time of day is kept, so the result is not midnight. From the 31st, add clamps to the
     * next month's last day, and set then moves the day to the 1st.
     */
    val firstDayOfNextMonth: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, 1)
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
            return calendar.time
        }

    /**
     * ISO_INSTANT prints UTC with a trailing Z, and prints fractional seconds only when they are
     * non-zero.
     */
    val currentTimeStamp get() = DateTimeFormatter.ISO_INSTANT.format(Instant.now())

    /**
     * Subtracts exact 24-hour days from the instant, so daylight-saving changes are not applied.
     */
    fun getCurrentTimeStampMinusDays(days: Long) = DateTimeFormatter.ISO_INSTANT.format(Instant.now().minus(days, ChronoUnit.DAYS))

    /**
     * Takes the first two characters of the current year as text, which for a four-digit year is
     * its century prefix.
     */
    val firstTwoDigitsFromCurrentYear: Int
    get() {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()

            return currentYear.substring(startIndex = 0, endIndex = 2).toInt()
        }

    /**
     * Gives the last two digits only while the year is between 2000 and 2099.
     */
    val last2Year: Int
        get() {
            return Calendar.getInstance().get(Calendar.YEAR) - 2000
        }

    fun isValidDOB(charSeq: CharSequence?): Boolean {
        if(charSeq.isNullOrEmpty()) return false

        return try {
            val formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("MMddyyyy")
            // Separators are stripped, so input typed with slashes is accepted.
            val dateString: String = StringUtils.stripNonNumber(charSeq.toString()) ?: return false

            // The default SMART resolver clamps an out-of-range day to the month's last day. For
            // example, 02/30 becomes the 28th or 29th, so the checks below compare the day as
            // typed against the parsed month.
            var dob = dateString.parseToLocalISODate(formatter=formatter)

            if (dob != null) {
                // Characters 3–4 hold the typed day under MMddyyyy.
                val dobMonth = dateString.substring(2,4).toInt()

                // True when the typed day is longer than the parsed month allows, e.g. day 31 in
                // April, whose length is 30.
                val isDobDayInvalidForDobMonth = ((dobMonth > dob.month.maxLength()))
                // Typed day 29 in February. In a non-leap year the parser holds the 28th, and the
                // leap check below rejects the input.
                val isDobLeapYear = dob.month == Month.FEBRUARY && dobMonth == 29

                // Compared with the device's current date, so today itself is allowed.
                val isDobInFuture = dob.isAfter(LocalDate.now())

                when {
                    isDobLeapYear && !dob.isLeapYear -> false
                    isDobDayInvalidForDobMonth || isDobInFuture -> false
                    else -> true
                }
            } else {
                false
            }
        } catch (e: DateTimeParseException) {
            // Reached when there are too few digits or the month is outside 1–12.
            false
        }
    }

    /**
     * Counts whole years completed up to today's date. A future date gives zero or a negative
     * count.
     */
    fun getAge(dateOfBirth: LocalDate): Int {
        val now = LocalDate.now()
        return Period.between(dateOfBirth, now).years
    }

    /**
     * Renders the instant in the device zone.
     */
    fun getPendingOrderDate(timeValue: Long): String {
        val eventDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(timeValue), ZoneId.systemDefault())
        val formatter = DateTimeFormatter.ofPattern("M/d/yyyy", Locale.US)
        return formatter.format(eventDate)
    }

    /**
     * Renders the time in New York rather than the device zone, e.g. '3:05 PM EDT on'.
     */
    fun getPendingOrderTime(timeValue: Long): String {
        val easternZoneId = "America/New_York"
        val id = ZoneId.of(easternZoneId)
        val eventDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(timeValue), id)
        val todaysZoneRules: ZoneRules = ZonedDateTime.of(eventDate, id).zone.rules
        // Daylight saving is decided for this exact instant under New York rules, which picks the
        // EDT or EST label.
        val easternDaylightSavingTime = todaysZoneRules.isDaylightSavings(Instant.ofEpochMilli(timeValue))
        val timeZoneResource = if (easternDaylightSavingTime) "EDT on" else "EST on"
        val formatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)
        return formatter.format(eventDate).uppercase(Locale.US) + " " + timeZoneResource
    }

    /**
     * True before 20:00 on the US/Central clock, whatever the device zone. Weekends are not
     * considered.
     */
    fun nowBeforeAchCutOff(): Boolean {
        val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("US/Central"))
        return cal[Calendar.HOUR_OF_DAY] < 20
    }

    /**
     * Pass the returned adjuster to temporal.with(...), e.g. localDate.with(nextWorkingDay()).
     */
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

    /**
     * Keeps the instant and changes only the clock fields, to the device zone.
     */
    fun ZonedDateTime.withDefaultTimezone(): ZonedDateTime {
        return this.withZoneSameInstant(ZoneId.systemDefault())
    }

    fun getLocalDateFromCalendarValues(year: Int, monthOfYear: Int, dayOfMonth: Int): LocalDate {
        // monthOfYear is zero-based as Calendar uses it, so 0 becomes month 1. Out-of-range values
        // throw DateTimeException.
        return LocalDate.of(year, monthOfYear + 1, dayOfMonth)
    }
}

const val SHORT_MONTH = "MMM"

const val ABBREVIATED_MONTH = "MMM"

const val MONTH_DAY_SHORT = "M/d"

const val WEEK_MON = "EEEE, MMM"

const val WEEK_MONTH = "EEEE, MMMM"

const val WEEK_SHORT_MONTH_DAY = "EEEE, MMM d"

const val MONTH_DAY = "MMM dd"

const val MONTH_SHORT_DAY = "MMM d"

const val HOUR_MINUTE_AM_PM = "h:mm a"

const val MONTH_DAY_YEAR = "M/d/yyyy"

const val MONTH_BIG_YEAR = "MM/yy"

const val MONTH_SHORT_YEAR = "mm/yy"

const val MONTH_SHORT_YEAR_MASK = "{##}/{##}"

const val MONTH_DAY_SHORT_YEAR_AT_HOUR_MINUTE = "M/d/yy 'at' h:mm a"

const val MONTH_DAY_YEAR_AT_HOUR_MINUTE = "M/d/yyyy 'at' h:mm a"

const val DAYNAME_MONTH_DAY_YEAR = "EEEE MMMM dd, yyyy"

const val MONTH_SHORT_DAY_NUMBER_YEAR = "MMM dd, yyyy"

const val MONTH_MEDIUM_DAY_NUMBER_YEAR = "MMMM dd, yyyy"

const val WEEK_SHORT_MONTH_SHORT_DAY_YEAR = "EEEE, MMM d, yyyy"

const val TWO_DIGIT_MONTH_TWO_DIGIT_DAY_YEAR = "MM/dd/yyyy"

const val TWO_DIGIT_MONTH_TWO_DIGIT_DAY_TWO_DIGIT_YEAR = "MM/dd/yy"

/**
 * One shared instance serves both isValidDOB and dobToStringFormat. DateTimeFormatter is
 * immutable, so threads can share it.
 */
private val DOB_FORMAT = DateTimeFormatter.ofPattern("MMddyyyy")

const val DOB_DATE_FORMAT = "yyyy-MM-dd"

const val DOB_DATE_FORMAT_US = "MM/dd/yyyy"

const val YEAR_MONTH_DAY_TWO_DIGIT = "yyyy-MM-dd"

const val YEAR_MONTH_DAY = "yyyy-M-d"

/**
 * The quotes make ',' literal, and z prints the zone's short name.
 */
const val HOUR_MINUTE_ZONE_MONTH_DAY_YEAR = "h:mm a z',' MM/dd/yy"

const val EST_TIME = "EST"

const val ISO8601_DATE_FORMAT_WITHOUT_MILLISECONDS = "yyyy-MM-dd'T'HH:mm:ss'Z'"

/**
 * Z is a quoted literal rather than a zone field, so parsing with this pattern reads no zone and
 * callers choose one.
 */
const val ISO8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

const val DOB_DATE_NUMBERS_ONLY_FORMAT = "MMddyyyy"

const val TWO_THOUSAND = 2000

/**
 * Produces text such as 'Tuesday, March 3rd': weekday and full month from WEEK_MONTH, then the
 * ordinal day from the default-zone calendar.
 */
fun Date.formatToWeekMonthDayOrdinal(): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val monthname = SimpleDateFormat(WEEK_MONTH, Locale.US).format(this)
    return "$monthname ${day.toOrdinal()}"
}

/**
 * format(pattern) builds its formatter with the default locale, unlike the Date version, which
 * uses the US locale.
 */
fun LocalDate.formatToWeekMonthDayOrdinal(pattern: String = WEEK_MONTH): String {
    return format(pattern = pattern) + " " + this.dayOfMonth.toOrdinal()
}

fun Date.formatToFullMonthDayOfMonthYear(): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val year = calendar.get(Calendar.YEAR)
    // DateFormatSymbols.months is zero-based like Calendar.MONTH, so no offset is needed.
    return "${DateFormatSymbols.getInstance(Locale.US).months[month]} $day, $year"
}

fun Date.formatToAbbreviatedWeekMondayDay(): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val weekday = calendar.get(Calendar.DAY_OF_WEEK)
    // shortWeekdays leaves slot 0 empty and puts Sunday at 1, matching Calendar.DAY_OF_WEEK values
    // 1–7. Output looks like 'Tue, Mar 3'.
    return "${DateFormatSymbols.getInstance(Locale.US).shortWeekdays[weekday]}, ${
        SimpleDateFormat(ABBREVIATED_MONTH, Locale.US).format(this)
    } $day"
}

fun Date.formatToDayOfMonthOrdinal(): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    return day.toOrdinal()
}

/**
 * These day checks convert through toLocalDate in the default zone and compare with today, so
 * their answers change at local midnight.
 */
fun Date.isYesterday(): Boolean = toLocalDate().isEqual(LocalDate.now().minusDays(1))

fun Date.isToday(): Boolean = toLocalDate().isEqual(LocalDate.now())

fun LocalDate.isYesterday(): Boolean = this.isEqual(LocalDate.now().minusDays(1))

fun LocalDate.isToday(): Boolean = this.isEqual(LocalDate.now())

fun LocalDate.isTomorrow(): Boolean = this.isEqual(LocalDate.now().plusDays(1))

/**
 * Attaches the current local time before converting, so the UTC date can differ: an evening time
 * in a zone behind UTC lands on the next UTC day.
 */
fun LocalDate.toUTCZonedDateTime(): ZonedDateTime {
    val zonedDateTime = ZonedDateTime.of(this, LocalTime.now(), ZoneId.systemDefault())
    return zonedDateTime.withZoneSameInstant(ZoneId.of("UTC"))
}

fun Date.isTomorrow(): Boolean = toLocalDate().isEqual(LocalDate.now().plusDays(1))

fun Date.isBeforeToday(): Boolean = toLocalDate().isBefore(LocalDate.now())

/**
 * The millisecond difference is truncated toward zero, so 1.9 days ahead gives 1 and past dates
 * give zero or a negative count.
 */
fun Date.remainingDaysUntil(): Long {
    val compDate = this
    val nowDate = Calendar.getInstance().time
    val diffMills = compDate.time - nowDate.time
    return TimeUnit.MILLISECONDS.toDays(diffMills)
}

fun Date.formatToAbbreviatedMonthAndDayOfWeek(): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    var date = ""
    date += SimpleDateFormat(ABBREVIATED_MONTH, Locale.US).format(this) + " " + calendar.get(
            Calendar.DAY_OF_MONTH
    )
    return date
}

fun Date.formatDate(format: String = MONTH_DAY_YEAR_AT_HOUR_MINUTE): String {
    return SimpleDateFormat(format, Locale.US).format(
            this
    )
}

/**
 * Any parse failure returns null. SimpleDateFormat is lenient by default, so out-of-range fields
 * roll over instead of failing.
 */
fun String.formatDate(format: String = MONTH_SHORT_DAY_NUMBER_YEAR): Date? {
    return try {
        SimpleDateFormat(format, Locale.US).parse(this)
    } catch (e: Exception) {
        null
    }
}

fun LocalDate.format(pattern: String = MONTH_SHORT_DAY_NUMBER_YEAR): String = format(
        DateTimeFormatter.ofPattern(pattern)
)

fun LocalDateTime.format(pattern: String = MONTH_SHORT_DAY_NUMBER_YEAR): String = format(
        DateTimeFormatter.ofPattern(pattern)
)

/**
 * Reads the text as UTC wall-clock time with exactly three fractional digits. Malformed text
 * throws DateTimeParseException; only a null receiver returns null.
 */
fun String?.toUTCZonedDateTime(): ZonedDateTime? {
    return this?.let {
        LocalDateTime.parse(
                it, DateTimeFormatter.ofPattern(
                ISO8601_DATE_FORMAT,
                Locale.ENGLISH
            )
        ).atZone(ZoneId.of("UTC"))
    }
}

/**
 * Reads the calendar fields in the default zone, so the same instant can map to different dates on
 * devices set to different zones.
 */
fun Date.toLocalDate(): LocalDate {
    val date = this
    val calendar = Calendar.getInstance()
    calendar.time = date
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH) + 1
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    return LocalDate.of(year, month, day)
}

fun String.formatIsoToWeekMonthDayOrdinal(): String? {
    var date = ""
    try {
        // DateTimeParseException is a DateTimeException, so unparsable text returns null instead
        // of throwing.
        val t = requireNotNull(this.getParsedDateTime())
        date = t.format(DateUtils.weekMonthFormat) + " " + t.dayOfMonth.toOrdinal()
    } catch (e: IllegalArgumentException) {
        return null
    } catch (e: DateTimeException) {
        return null
    }
    return date
}

/**
 * Mutates and returns the calendar passed in. clear() zeroes the time, giving midnight, and the
 * month is shifted to Calendar's zero-based form.
 */
fun LocalDate.getCalendarFromLocalDate(calendar: Calendar): Calendar {
    calendar.apply {
        clear()
        set(year, monthValue - 1, dayOfMonth)
    }
    return calendar
}

/**
 * Carries the current local time converted to UTC, not midnight.
 */
fun LocalDate.toLocalizedISO(): String = toUTCZonedDateTime().format(
        DateTimeFormatter.ofPattern(ISO8601_DATE_FORMAT, Locale.ENGLISH)
)

/**
 * Formats the clock fields as they are and appends a literal Z. No zone conversion happens.
 */
fun LocalDateTime.toLocalizedISO(): String = DateTimeFormatter.ofPattern(
        ISO8601_DATE_FORMAT, Locale.US
).format(this)

fun getUSDateFormatter(): DateTimeFormatter {
    val pattern = TWO_DIGIT_MONTH_TWO_DIGIT_DAY_YEAR
    return DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)
}

@Throws(IOException::class)
fun CharSequence?.isValidDOB(): Boolean {
    var success = false
    try {
        if (this != null) {
            val value = StringUtils.stripNonNumber(this.toString()) ?: return false
            val date = value.parseToLocalISODate(formatter = DOB_FORMAT)
            if (date != null) {
                val monthValue = value.substring(2, 4).toInt()
                val monthSpecialCase = date.month == Month.FEBRUARY && monthValue == 29
                val monthOutOfBound = monthValue > date.month.maxLength()
                val futureDay = date.isAfter(LocalDate.now())

                if (monthSpecialCase && !date.isLeapYear) return false
                if (futureDay || monthOutOfBound) return false

                success = true
            }
        }
    } catch (e: DateTimeParseException) {
        //do nothing
    }

    return success
}

fun LocalDate?.dobToStringFormat(): String? {
    return this?.let {
        DOB_FORMAT.format(it)
    }
}

/**
 * With the default formatter, the time fields must be present and valid but are dropped from the
 * result. Failure throws DateTimeParseException.
 */
fun String.parseToLocalISODate(
    locale: Locale = Locale.getDefault(),
    formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(ISO8601_DATE_FORMAT, locale),
): LocalDate = LocalDate.parse(this, formatter)

fun String.parseToLocalDate(
    pattern: String = YEAR_MONTH_DAY,
    locale: Locale = Locale.getDefault(),
): LocalDate = LocalDate.parse(this, DateTimeFormatter.ofPattern(pattern, locale))

/**
 * Only DateTimeParseException is caught. The default fallback is built on every call, even when
 * parsing succeeds.
 */
fun String.parseToLocalDateWithFallback(
    pattern: String = YEAR_MONTH_DAY,
    locale: Locale = Locale.getDefault(),
    fallback: LocalDate = EMPTY_DATE.toLocalDate(),
): LocalDate {
    return try {
        LocalDate.parse(this, DateTimeFormatter.ofPattern(pattern, locale))
    } catch (e: DateTimeParseException) {
        fallback
    }
}

/**
 * Counts whole UTC days since the epoch and ignores the device zone.
 */
fun Long.epochMillisToLocalDate(): LocalDate {
    val daysSinceEpoch = TimeUnit.MILLISECONDS.toDays(this)
    return LocalDate.ofEpochDay(daysSinceEpoch)
}

/**
 * Leniency is off, so month 13 or day 32 are rejected instead of rolling over. Null is parsed as
 * empty text and fails.
 */
fun String?.isValidDate(pattern: String): Boolean {
    val dateFormat = SimpleDateFormat(pattern, Locale.US)
    dateFormat.isLenient = false
    return try {
        dateFormat.parse(this ?: "")
        true
    } catch (e: Exception) {
        false
    }
}

fun Date.plus15Days(): LocalDate {
    return this.toLocalDate().plusDays(15)
}

val Date.epochSeconds: Long
    get() = TimeUnit.MILLISECONDS.toSeconds(this.time)

/**
 * Reads the text as UTC and returns EMPTY_DATE instead of throwing on bad input.
 */
fun String.toDate(): Date {
    val sdf = SimpleDateFormat(ISO8601_DATE_FORMAT, Locale.US)
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        sdf.parse(this) ?: EMPTY_DATE
    } catch (e: ParseException) {
        EMPTY_DATE
    }
}

/**
 * Attaches the system zone to the parsed fields without converting, so text ending in Z is treated
 * as local time.
 */
fun String?.getParsedDateTime(): ZonedDateTime? {
    return this?.let {
        val formatter = DateTimeFormatter.ofPattern(ISO8601_DATE_FORMAT, Locale.ENGLISH)
        LocalDateTime.parse(it, formatter).atZone(ZoneId.systemDefault())
    }
}

/**
 * Gives whole days up to now, truncated, so future dates give zero or a negative count. The
 * convert call leaves the milliseconds unchanged.
 */
fun Date.daysPassedToToday(): Int {
    val elapsedDate = TimeUnit.MILLISECONDS.convert(this.time, TimeUnit.MILLISECONDS)
    val currentDate = Calendar.getInstance().timeInMillis
    return TimeUnit.MILLISECONDS.toDays(currentDate - elapsedDate).toInt()
}

/**
 * The difference is absolute, so argument order does not matter, and any part of a second is
 * dropped.
 */
fun Date.diffInSeconds(dateToCompare: Date): Int {
    val aBiggerThanB = this.time > dateToCompare.time
    val totalDiff = if (aBiggerThanB) (this.time - dateToCompare.time)
    else (dateToCompare.time - this.time)

    return TimeUnit.SECONDS.convert(totalDiff, TimeUnit.MILLISECONDS).toInt()
}

fun Date.addSeconds(seconds: Int): Date {
    val cal = Calendar.getInstance().apply {
        time = this@addSeconds
        add(Calendar.SECOND, seconds.toSeconds())
    }
    return cal.time
}

/**
 * Both bounds are exclusive, so a date equal to start or end returns false.
 */
fun Date.isWithinRange(start: Long, end: Long): Boolean {
    val rangeStart = Date(start)
    val rangeEnd = Date(end)

    return after(rangeStart) && before(rangeEnd)
}

/**
 * Nanoseconds are not compared, so two times within the same second count as equal.
 */
fun LocalDateTime.isSameMomentThan(other: LocalDateTime): Boolean {
    val items = listOf<Pair<Int, Int>>(
            year to other.year,
            dayOfYear to other.dayOfYear,
            hour to other.hour,
            minute to other.minute,
            second to other.second
    )

    return items.all { it.first == it.second }
}

/**
 * Milliseconds of UTC midnight at the start of this date.
 */
fun LocalDate.toEpochMillis() = TimeUnit.DAYS.toMillis(toEpochDay())

fun LocalDateTime.toEpochSecond(): Long {
    // Treats the clock fields as UTC.
    return this.toEpochSecond(ZoneOffset.UTC)
}

/**
 * True strictly after the cutoff, and future times also return true.
 */
fun LocalDateTime.isWithinLastDays(days: Long, currentLocalDateTime: LocalDateTime = LocalDateTime.now()): Boolean {
    return isAfter(currentLocalDateTime.minusDays(days))
}

/**
 * Parses as UTC, moves the result into the device zone and keeps the local date. Malformed text
 * throws.
 */
fun String?.toLocalizedLocalDate(): LocalDate? =
    this.toUTCZonedDateTime()?.let { with(DateExt) { it.withDefaultTimezone() } }?.toLocalDate()

fun String?.toLocalizedLocalTime(): LocalTime? =
    this.toUTCZonedDateTime()?.let { with(DateExt) { it.withDefaultTimezone() } }?.toLocalTime()

/**
 * Works like getCalendarFromLocalDate: sets this calendar in place to midnight of the given date.
 */
fun Calendar.withDateFrom(date: LocalDate): Calendar = this.apply {
        clear()
        set(date.year, date.monthValue - 1, date.dayOfMonth)
    }
