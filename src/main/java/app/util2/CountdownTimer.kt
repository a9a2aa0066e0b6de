/*
 * Counts down on a background Timer thread, starting one interval after construction and lowering
 * remaining by one each interval. When remaining reaches zero or below, the timer stops and
 * onFinish runs on that thread. cancel2 stops the timer without calling the callback.
 */
package app.util2

import com.alvetec.rdcframework.model.DepositModel
import java.util.Timer
import java.util.TimerTask

class CountdownTimer(
        initialRemaining: Int,
        intervalMillis: Long,
        handler: DepositModel.CountdownFinishCallback
) {
    private val timer: Timer
    private var remaining: Int = initialRemaining
    private var callback: DepositModel.CountdownFinishCallback = handler

    init {
        timer = Timer()
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                remaining--
                if (remaining <= 0) {
                    timer.cancel()
                    callback.onFinish()
                }
            }
        }, intervalMillis, intervalMillis)
    }

    fun getRemaining(): Int {
        return remaining
    }

    fun getCallback(): DepositModel.CountdownFinishCallback {
        return callback
    }

    fun cancel2() {
        timer.cancel()
    }

}
