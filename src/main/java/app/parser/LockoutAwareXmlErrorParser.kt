package app.parser

import app.network.ApiResponse

/**
 * Error code correction parser for the error-handling pipeline.
 *
 * Same lockout check as [LockoutAwareXmlParser]: returns error code 2002
 * when the response is a lockout, otherwise the default error code.
 */
class LockoutAwareXmlErrorParser : BaseXmlParser() {

    @Throws(Exception::class)
    override fun resolveErrorCode(response: ApiResponse): Int {
        // Lockout takes priority, so a locked-out response always reports 2002 whatever the base
        // code.
        return if (isLockedOut(response)) {
            2002
        } else {
            super.resolveErrorCode(response)
        }
    }
}
