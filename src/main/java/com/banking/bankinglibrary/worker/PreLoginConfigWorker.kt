package com.banking.bankinglibrary.worker

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.banking.bankinglibrary.utils.AppConstants
import com.banking.bankinglibrary.utils.ConfigCache
import com.banking.bankinglibrary.utils.PreferenceStore
import com.google.gson.JsonParser
import dagger.hilt.android.EntryPointAccessors
import di.EntryPoints
import java.io.IOException
import session.SessionManager

/**
 * Loads the FI's pre-login (unsecured) configuration from the banking backend, stores it under
 * [ConfigCache.KEY_UNSECURED_CONFIG] and puts its sections and settings where the screens read
 * them ([ConfigCache.apply]), then tells the screen waiting under [AppConstants.LISTENER_KEY] on
 * the main thread. The message's arg1 is the result: 2002 when a configuration is at hand (the
 * one stored by an earlier run when the backend does not answer), [STATUS_SERVICE_UNAVAILABLE]
 * otherwise.
 */
class PreLoginConfigWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        try {
            val response = EntryPointAccessors.fromApplication(applicationContext, EntryPoints.ApiEntryPoint::class.java)
                .getBankingApi().getPreLoginConfig().execute()
            if (response.isSuccessful && response.headers()["is_Valid_Response"] == "true" && response.body() != null) {
                PreferenceStore.putString(ConfigCache.KEY_UNSECURED_CONFIG, response.body().toString())
            }
        } catch (e: IOException) {
            // No answer: a configuration stored by an earlier run is used.
        }
        val stored = PreferenceStore.getString(ConfigCache.KEY_UNSECURED_CONFIG)
        stored?.let { ConfigCache.apply(JsonParser.parseString(it).asJsonObject) }
        val result = if (stored != null) STATUS_SUCCESS else STATUS_SERVICE_UNAVAILABLE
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
