/*
 * Normalizes phone strings: cleanPhoneNumber keeps only digits via StringUtils.stripNonNumber and
 * then passes them to removeLeading1, and format runs that cleaned value through one shared
 * DigitMaskFormatter built from PHONE_FORMAT and PHONE_TEMPLATE.
 */
package me.greenlight.common.utils

import me.greenlight.common.extensions.ONE
import me.greenlight.common.extensions.TEN
import me.greenlight.common.extensions.orNullIf
import me.greenlight.common.view.DigitMaskFormatter
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
object PhoneNumberUtil {

    const val PHONE_FORMAT = "(###) ###-####"
    const val PHONE_TEMPLATE = "(   )    -    "

    private val digitMaskFormatter = DigitMaskFormatter(PHONE_FORMAT, PHONE_TEMPLATE, false)

    fun removeLeading1(
        phoneNumber: String?
    ): String? {
        return phoneNumber
            .orNullIf { it.isNullOrEmpty() }
            ?.let {
                var result = it
                // The length guard leaves strings of Int.TEN characters or fewer untouched, even
                // when they start with Int.ONE.
                if (result.startsWith(Int.ONE.toString()) && result.length > Int.TEN) {
                    result = result.substring(Int.ONE)
                }
                result
            }
    }

    fun format(
        phoneNumber: String?
    ): String? {
        return phoneNumber
            .orNullIf { it.isNullOrEmpty() }
            ?.let { digitMaskFormatter.format(cleanPhoneNumber(it)) }
    }

    fun cleanPhoneNumber(
        phoneNumber: String?
    ): String? {
        // Digits are stripped first, so a '+', spaces or brackets cannot hide the leading digit or
        // inflate the length checked in removeLeading1.
        return phoneNumber
            .orNullIf { it.isNullOrEmpty() }
            ?.let { removeLeading1(StringUtils.stripNonNumber(it)) }
    }
}
