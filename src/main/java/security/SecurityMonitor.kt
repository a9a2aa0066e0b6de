package security

/**
 * Counts the security events of the current login attempt (failed checks, suspicious input); a
 * new attempt at the login page starts again from none.
 */
class SecurityMonitor private constructor() {
    private val events = ArrayList<String>()

    @Synchronized
    fun record(event: String) {
        events.add(event)
    }

    @Synchronized
    fun reset() {
        events.clear()
    }

    companion object {
        private val INSTANCE = SecurityMonitor()

        @JvmStatic
        fun getInstance(): SecurityMonitor = INSTANCE
    }
}
