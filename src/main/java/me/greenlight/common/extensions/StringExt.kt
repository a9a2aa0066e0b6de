package me.greenlight.common.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import java.io.IOException
import java.math.BigDecimal
import java.util.Locale
import java.util.regex.Pattern
import me.greenlight.common.utils.StringUtils
import me.greenlight.platform.foundation.Toaster
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

/**
 * Checks whether the string is not null or empty
 *
 * @return [Boolean] whether the string is not null or empty
 */
fun String?.isNotNullOrEmpty(): Boolean {
    return !this.isNullOrEmpty()
}

/**
 * Retrieves unMaskedString
 */
fun String?.getUnmasked(replacement: String = ""): String = this.orEmpty().replace("[^0-9a-zA-Z]+".toRegex(), replacement)

/**
 * Null or blank fails; surrounding whitespace is ignored, then exactly three ASCII digits must
 * remain.
 */
fun String?.isValidCVV(): Boolean = Pattern.compile(
    "^[0-9]{3}$"
).matcher(
    this.orEmpty().trim()
).matches()

/**
 * Counts every character kept after trimming, separators included.
 */
fun String?.isValidCreditCardNumber(): Boolean = this
    .orEmpty()
    .trim()
    .length == 19 // Length after trimming must be exactly 19 characters

fun String?.isValidExpirationDate(): Boolean {
    if (!this.isValidDate("MM/yy")) {
        return false
    }

    // Runs only once the MM/yy format check has passed.
    val parsedDate = this?.formatDate("MM/yy")

    return parsedDate != null && !parsedDate.isBeforeToday()
}

/**
 * Checks whether the string is a valid number
 *
 * @return [Boolean] whether the string is not empty and contains only digits
 */
fun String?.isNumber(): Boolean {
    if (this.isNullOrEmpty()) return false
    this?.forEach {
        // Char.isDigit accepts any Unicode digit, not only 0-9, unlike isAllNumbers.
        if (!it.isDigit()) {
            return false
        }
    }
    return true
}

fun String.truncateLongTag(): String {
    // Strings of 23 or more characters are cut to their first 22.
    return if (this.length >= 23) {
        this.substring(0, 22)
    } else {
        this
    }
}

/**
 * To get Amount from String
 *
 */
@Throws(IOException::class)
fun String.getAmount(): String {
    var firstDigit = -1
    var secondDigit = -1
    var i = 0
    while (i < this.length) {
        if (Character.isDigit(this[i])) {
            firstDigit = i
            break
        }
        i++
    }
    i = this.length - 1
    while (i >= 0) {
        if (Character.isDigit(this[i])) {
            secondDigit = i
            break
        }
        i--
    }
    // Keeps everything between the first and last digit, then drops all but digits and dots, e.g.
    // "$1,234.50 USD" gives "1234.50".
    if (firstDigit == -1) return ""
    val substring = this.substring(firstDigit, secondDigit + 1)
    return substring
        .filter { Character.isDigit(it) || it == '.' }
}

/**
 * To get Date of birth from String
 *
 */
@Throws(IOException::class)
fun String.getDOB(): LocalDate? {
    val dateFormatter = DateTimeFormatter.ofPattern("MMddyyyy")
    // Separators are dropped first, so "12/31/1999" becomes "12311999" and parses to 1999-12-31;
    // anything not parsing as MMddyyyy returns null.
    val stripAllSpecialCharacters = StringUtils.stripNonNumber(this)

    return try {
        LocalDate.parse(stripAllSpecialCharacters, dateFormatter)
    } catch (e: DateTimeParseException) {
        null
    }
}

/**
 * Retrieves to Initial Letter of a word from String
 */
fun String.initial(): String {
    if (this.isNotEmpty()) {
        return this.substring(0, 1) // get the first character from the string
    }
    return ""
}

/**
 * a lighter function for String Spannable
 */
fun String.toSpannable(space: Boolean = true) =
    SpannableString(if (space) "$this " else this)

/**
 * a lighter function for String Builder
 */
fun StringBuilder.addLineBreak(): StringBuilder = this.append("\n")

/**
 * a lighter function to Add BulletPoint On a string
 */
fun String.addBulletPoint(): SpannableString {
    val spannableString = SpannableString(this)
    spannableString.setSpan(
        BulletSpan(),
        0,
        this.length,
        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

/**
 * function to Add BoldPart of a String
 */
fun String.addBoldToAPartOfTheText(
    fromLetterPosition: Int,
    toLetterPosition: Int
): SpannableString {
    val styledText = SpannableString(this)
    styledText.setSpan(
        StyleSpan(Typeface.BOLD),
        fromLetterPosition,
        toLetterPosition,
        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return styledText
}

/**
 * Retrieves A quoted String
 */
fun String.addQuotationMarks(): String = if (this.isEmpty()) {
    this
} else {
    "\"$this\"" // TODO wrap when using RTL ""\u2067$this\u2069"\""
}

/**
 * Removes Every space from string
 */
fun String.removeSpaces(): String {
    return this.replace(" ", "")
}

/**
 * Capitalize the first character of the string
 */
fun String.capitalizeFirst(): String {
    if (this.isNotEmpty()) {
        return this[0].toString().uppercase() + this.substring(1)
    }

    return this
}

fun String.capitalizeWord(): String {
    // Lowercases the whole word first, so "mcDONALD" becomes "Mcdonald".
    return this.lowercase(Locale.getDefault()).capitalizeFirst()
}

/**
 * Capitalize the first character of every word of the string
 */
fun String.capitalizeWords(): String {
    // Splits on single spaces only, so repeated spaces survive as empty words and stay in the
    // output.
    return this.split(' ').joinToString(" ") { it.capitalizeWord() }
}

/**
 * To add On days of Week to a Text Spannable
 */
fun String.onDayOfWeek(): String {
    return "On $this"
}

fun String.stripNonNumbers(): String {
    return this.replace("[^0-9]".toRegex(), "")
}

/**
 * Add  Color To Span
 */
fun String.addColorToSpan(color: Int, start: Int = 0, end: Int = this.length): SpannableString {
    val spannableString = SpannableString(this)
    spannableString.setSpan(
        ForegroundColorSpan(color),
        start,
        end,
        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

/**
 * Converts toastMessage
 */
fun String.toToastMessage(type: Toaster.ToastMessage.Level): Toaster.ToastMessage {
    return when (type) {
        Toaster.ToastMessage.Level.INFO -> {
            Toaster.ToastMessage.loading(this)
        }
        Toaster.ToastMessage.Level.SUCCESS -> {
            Toaster.ToastMessage.success(this)
        }
        Toaster.ToastMessage.Level.ERROR -> {
            Toaster.ToastMessage.error(this)
        }
        Toaster.ToastMessage.Level.LOADING -> {
            Toaster.ToastMessage.loading(this)
        }
    }
}

/**
 * to underLine a String
 */
fun String.underline(): SpannableString {
    val spannableString = SpannableString(this)
    spannableString.setSpan(
        UnderlineSpan(),
        0,
        spannableString.length,
        0
    )
    return spannableString
}

/**
 * Removes Every comma from string.
 *
 */
fun String.removeCommas(): String {
    return this.replace(",", "")
}

/**
 * Converts a string that contains the US currency format to its BigDecimal equivalent.
 */
fun String.convertFromUSCurrency(): BigDecimal {
    val strippedString = this.stripToStringDecimal()
    // Blank after stripping maps to zero, e.g. "$1,234.50" becomes 1234.50; any other non-numeric
    // character makes the BigDecimal constructor throw.
    return if (strippedString.isBlank()) {
        BigDecimal.ZERO
    } else {
        BigDecimal(strippedString)
    }
}

/**
 * Removes leading dollar sign and commas, if there are any.
 */
fun String.stripToStringDecimal(): String {
    // Only one leading dollar sign is removed; a sign inside the string stays.
    val noDollar = this.removePrefix("$")
    return noDollar.removeCommas()
}

fun String.fromOrdinalToInt(): Int =
    this
        .replace("\\D".toRegex(), "")
        .takeIf { it.isNotEmpty() }?.toInt() ?: 0

fun String.isAllNumbers(): Boolean {
    // The plus quantifier makes the empty string fail.
    val regex = Regex("[0-9]+")
    return this.matches(regex)
}
