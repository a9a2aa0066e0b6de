package me.greenlight.common.extensions

/**
 *
 * Checks First Name Character Length
 * @return [Boolean]
 */
fun String.isValidFirstName(): Boolean {
    val maxLength = 30
    // Accepts 2 to 30 characters, both ends inclusive.
    return this.length in 2..maxLength
}

/**
 *
 * Checks Last Name Character Length
 * @return [Boolean]
 */
fun String.isValidLastName(): Boolean {
    val maxLength = 30
    return this.length in 2..maxLength
}

/**
 *
 * Checks UserName Character Length
 * @return [Boolean]
 */
fun String.isValidUsernameLength(): Boolean {
    val minLength = 6
    val maxLength = 19
    // until excludes 19, so 6 to 18 characters pass.
    return this.length in minLength until maxLength
}

/**
 *
 * Checks Phone Number Character Length
 * @return [Boolean]
 */
fun String.isValidPhoneNumberLength(): Boolean {
    val phoneNumberLength = 10
    // Only length is checked; the characters themselves are not.
    return this.length == phoneNumberLength
}
