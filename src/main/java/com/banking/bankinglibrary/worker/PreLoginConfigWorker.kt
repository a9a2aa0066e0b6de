package com.banking.bankinglibrary.worker

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.banking.bankinglibrary.utils.AppConstants
import com.banking.bankinglibrary.utils.ConfigCache
import session.SessionManager

/**
 * Loads the FI's pre-login (unsecured) configuration and tells the screen waiting under
 * [AppConstants.LISTENER_KEY] on the main thread. The message's arg1 is the result: 2002 when a
 * configuration is at hand, [STATUS_SERVICE_UNAVAILABLE] otherwise.
 *
 * The request to the configuration service is part of the banking backend, which is not in the
 * build yet; until it is, only a configuration cached by an earlier run counts.
 */
class PreLoginConfigWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val result = if (ConfigCache.isConfigCached()) STATUS_SUCCESS else STATUS_SERVICE_UNAVAILABLE
        Handler(Looper.getMainLooper()).post {
            val message = Message.obtain()
            message.arg1 = result
            SessionManager.getDataStore().getListener(AppConstants.LISTENER_KEY)
                ?.onUnsecuredConfigResponseReceived(message)
        }
        return if (result == STATUS_SUCCESS) Result.success() else Result.failure()
    }

    companion object {
        const val STATUS_SUCCESS = 2002
        const val STATUS_SERVICE_UNAVAILABLE = 2016
    }
}
