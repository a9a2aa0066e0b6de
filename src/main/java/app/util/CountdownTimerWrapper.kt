/*
 * Starts a TickingCountdownTimer during construction, taking duration and interval in seconds and
 * converting both to milliseconds; for example, the default interval of 1 becomes 1000 ms.
 */
package app.util

class CountdownTimerWrapper(
    millisInFuture: Long,
    countDownInterval: Long = 1,
    listener: CountdownListener
) {
    @JvmField
    val timer: TickingCountdownTimer

    init {
        val millis = millisInFuture.toMillis()
        val interval = countDownInterval.toMillis()
        timer = TickingCountdownTimer(listener, this, millis, interval)
        timer.start()
    }

    fun Long.toSeconds() = this / 1000

    fun Long.toMillis() = this * 1000
}
