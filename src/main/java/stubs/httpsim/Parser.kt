// Stand-in for the demo-mode HTTP simulator library (com.di.httpsim, not available): it holds no
// canned responses, so every request gets an empty answer (no body), which HttpSimInterceptor
// turns into a server error.
package com.di.httpsim

class Parser private constructor() {

    /** A canned answer: HTTP status, headers and body (null when the simulator has none). */
    class SimResponse(val statusCode: Int, val headers: Map<String, String>, val body: String?)

    /** The canned answer to the request line ("GET /path?query HTTP/1.1"), headers and body. */
    fun getResponse(requestLine: String, headers: Map<String, String>, body: String?): SimResponse =
        SimResponse(500, emptyMap(), null)

    companion object {
        private val instance = Parser()

        @JvmStatic
        fun getInstance(): Parser = instance
    }
}
