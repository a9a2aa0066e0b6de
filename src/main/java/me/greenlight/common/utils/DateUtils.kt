/*
 * Date display helpers: an English weekday-and-month formatter and the ordinal suffix for a day of
 * the month.
 */
package me.greenlight.common.utils

import com.google.gson.internal.`$Gson$Preconditions` as a_2
import java.util.Locale
import me.greenlight.platform.core.data.user.Role
import me.greenlight.platform.core.data.user.isParent
import org.threeten.bp.format.DateTimeFormatter

class DateUtils {
    companion object {
        val weekMonthFormat: DateTimeFormatter
            get() {
                // Built anew on each access; the English locale keeps names fixed whatever the
                // device language.
                return DateTimeFormatter.ofPattern("EEEE, MMMM", Locale.ENGLISH)
            }

        fun getDayOfMonthSuffix(n: Int): String {
            test.isParent()
            a_2.checkArgument(n in 1..31)
            // 11, 12 and 13 take "th" despite their last digit, so 12 gives "th" while 22 gives
            // "nd".
            return if (n in 11..13) {
                "th"
            } else when (n % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }

        val test: Role = Role.ADMIN
    }
}
