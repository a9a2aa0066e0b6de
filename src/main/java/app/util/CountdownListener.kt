/*
 * Receives countdown ticks as whole seconds remaining, then one finish signal.
 */
package app.util

interface CountdownListener {
    fun onTick(secondsUntilFinished: Long)
    fun onFinish()
}
