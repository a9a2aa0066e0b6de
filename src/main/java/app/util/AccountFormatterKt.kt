/*
 * Formats an account label as the name followed by a masked number, and offers a null-safe
 * non-blank check.
 */
package app.util

fun formatAccountLabel(accountName: String, accountNumber: String): String {
    val maskedNumber = maskAccountNumber(accountNumber)
    return "$accountName $maskedNumber"
}

fun maskAccountNumber(input: String): String {
    return try {
        val number = input.toInt()
        // For example, "12" pads to "0012", giving "*0012"; text that is not an Int yields "".
        val numberStr = String.format("%04d", number)
        val last4 = numberStr.substring(numberStr.length - 4, numberStr.length)
        "*$last4"
    } catch (ex: Exception) {
        ""
    }
}

fun String?.hasText() = this != null && this.isNotBlank()
