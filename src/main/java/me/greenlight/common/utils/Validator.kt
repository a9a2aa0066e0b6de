/*
 * Validates form fields with stateless checks, and each one returns false on null or empty input.
 * Email needs an '@' and must match Android's EMAIL_ADDRESS pattern. Age parses an MM/dd/yyyy date
 * and compares completed years up to today. Password uses a precompiled regex, and the phone and
 * ZIP checks count digits or characters.
 */
package me.greenlight.common.utils

import android.text.TextUtils
import android.util.Patterns

import java.util.regex.Pattern

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoUnit

/**
 * Object containing methods to validate field inputs
 */
@ExcludeFromGeneratedCoverageReport
object Validator {
    private const val dateFormatPattern = "MM/dd/yyyy"

    /**
     * The lookaheads require at least eight characters, one Latin letter and one digit, in any
     * order.
     */
    private val passwordPattern = Pattern.compile("^.*(?=.{8,})(?=.*[a-zA-Z])(?=.*[0-9]).*$")

    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean {
        if (email.isNullOrEmpty()) {
            return false
        }

        @Suppress("SimplifyBooleanWithConstants")
        return if (email.toString().contains("@")) Patterns.EMAIL_ADDRESS.matcher(email)
            .matches() else false
    }

    fun hasAgeRequirement(dateStr: CharSequence?, minimumAge: Int): Boolean {
        if (dateStr.isNullOrEmpty()) {
            return false
        }

        var isOldEnough: Boolean
        try {
            val formatter = DateTimeFormatter.ofPattern(dateFormatPattern)

            // An unparseable string throws DateTimeParseException, which the catch below turns
            // into false.
            val localDate = LocalDate.parse(dateStr, formatter)
            val birthday = LocalDate.from(localDate)
            val today = LocalDate.now()

            // YEARS counts only completed years, so a birthday one day short of its 18th
            // anniversary yields 17 and fails a minimumAge of 18.
            val age = birthday.until(today, ChronoUnit.YEARS)
            isOldEnough = age >= minimumAge
        } catch (dateTimeParseException: DateTimeParseException) {
            isOldEnough = false
        }

        return isOldEnough
    }

    fun isValidPassword(password: CharSequence?): Boolean {
        if (password.isNullOrEmpty()) {
            return false
        }

        return passwordPattern.matcher(password)
            .matches()
    }

    /**
     * Method that validates the phone number. Strips out all non-numeric chars and then checks if
     * the length is at least 10
     *
     * @param phoneNumber the phone number to test
     *
     * @return true if the phone number has at least 10 digits, otherwise false
     */
    fun isValidPhone(phoneNumber: String?): Boolean {
        if (phoneNumber.isNullOrEmpty()) {
            return false
        }

        val numbersOnly = StringUtils.stripNonNumber(phoneNumber) ?: ""

        // With an "x", only the digits before the first "x" are counted: "555-123-4567x89" gives
        // 10 and passes, while "555 1234x567890" gives 7 and fails.
        return if (TextUtils.isEmpty(numbersOnly)) {
            false
        } else (phoneNumber.contains("x")
            .takeIf { hasExt -> hasExt }?.let { _ ->
                StringUtils.stripNonNumber(Regex("x").split(phoneNumber).toTypedArray()[0]) ?: ""
            } ?: numbersOnly).length >= 10
    }

    fun isValidZipCode(zipcode: String?): Boolean {
        if (zipcode.isNullOrEmpty()) {
            return false
        }

        // Only hyphens are removed, so "12345-6789" counts 9, but any other character still adds
        // to the length.
        val length = zipcode.replace("-", "").length

        return length == 5 || length == 9
    }
}
