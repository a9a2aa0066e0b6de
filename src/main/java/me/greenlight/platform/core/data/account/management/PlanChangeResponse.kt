/*
 * Holds the message text of a plan change response, plus one error code constant.
 */
package me.greenlight.platform.core.data.account.management

data class PlanChangeResponse(
    val message: String
) {
    companion object {
        const val ALREADY_EXISTS_ERROR_CODE = "ALREADY_EXISTS"
    }
}
