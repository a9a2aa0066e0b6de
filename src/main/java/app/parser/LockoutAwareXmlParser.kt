package app.parser

import app.network.ApiResponse

/**
 * Error code correction parser.
 *
 * Returns error code 2002 when the response is a lockout, otherwise the default error code.
 */
class LockoutAwareXmlParser : BaseXmlParser() {

    @Throws(Exception::class)
    override fun resolveErrorCode(response: ApiResponse): Int {
        // Lockout is checked first and overrides whatever code the base parser would resolve.
        return if (isLockedOut(response)) {
            2002
        } else {
            super.resolveErrorCode(response)
        }
    }
}
