package me.greenlight.platform.core.data.jobs.v1

/**
 * Wraps success message
 * @param message success message
 */
data class PayJobResponse(val message: String) {
    /**
     * Empty companion lets extension functions be declared on PayJobResponse.Companion.
     */
    companion object
}
