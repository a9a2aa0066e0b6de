/*
 * Adapts the platform CountDownTimer to CountdownListener, turning remaining milliseconds into
 * whole seconds by integer division through the wrapper's helper, so 2999 ms reports 2.
 */
package app.util

import android.os.CountDownTimer

class TickingCountdownTimer(
    private val listener: CountdownListener,
    private val wrapper: CountdownTimerWrapper,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        listener.onTick(with(wrapper) { millisUntilFinished.toSeconds() })
    }

    override fun onFinish() {
        listener.onFinish()
    }
}
