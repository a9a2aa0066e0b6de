package com.alvetec.rdcframework.model

import android.content.Context

/**
 * Maps the issue codes reported for a check image (by the image processing or the deposit
 * server) to the names of their string resources, one map per side. Codes missing from a map
 * fall back to "SystemError".
 */
object ErrorMessages {
    private val frontErrorResources: Map<String, String> = mapOf(
        "ImageTooDark" to "rdc_error_image_too_dark",
        "ImageTooBlurry" to "rdc_error_image_too_blurry",
        "CheckNotFound" to "rdc_error_check_not_found",
        "MicrNotFound" to "rdc_error_micr_not_found",
        "AmountMismatch" to "rdc_warning_amount_mismatch",
        "DuplicateItem" to "rdc_error_duplicate_item"
    )

    private val backErrorResources: Map<String, String> = mapOf(
        "ImageTooDark" to "rdc_error_image_too_dark",
        "ImageTooBlurry" to "rdc_error_image_too_blurry",
        "CheckNotFound" to "rdc_error_check_not_found",
        "EndorsementMissing" to "rdc_warning_endorsement_missing"
    )

    /** Codes that do not stop a deposit; every other code is an error. */
    private val warningCodes = setOf("AmountMismatch", "EndorsementMissing")

    fun getFrontErrorResources(): Map<String, String> = frontErrorResources

    fun getBackErrorResources(): Map<String, String> = backErrorResources

    fun isWarning(code: String): Boolean = warningCodes.contains(code)

    /** The message for one issue code of the front or back image. */
    fun formatMessage(context: Context, front: Boolean, code: String): String {
        val name = (if (front) frontErrorResources[code] else backErrorResources[code]) ?: "SystemError"
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id > 0) context.getString(id) else code
    }
}
