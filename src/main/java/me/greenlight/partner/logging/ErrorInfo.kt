/*
 * Describes an error by its class name, message and stack trace text.
 */
package me.greenlight.partner.logging

data class ErrorInfo(
    val kind: String,
    val message: String,
    val stack: String
)
