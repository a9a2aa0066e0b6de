package com.banking.bankinglibrary.services

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.banking.bankinglibrary.activities.fragment.BaseAuthFragment
import login.LoginActionListener
import session.SessionManager

/**
 * Runs the steps of a login that follow the credentials and tells the screen registered as the
 * session's auth listener ([BaseAuthFragment.AUTH_LISTENER_ID]) how each went, on the main thread:
 * - started without a step key, after the second factor stored the user's client credentials:
 *   the login is accepted ([LoginActionListener.doLogin2]);
 * - "KEY_GET_FI_CUSTOMER": the signed-in part of the login is done
 *   ([LoginActionListener.onLoginSuccess]); the accounts screen then loads the user's data.
 * The legacy gateway requests behind the other steps ("KEY_GET_ACCOUNT",
 * "KEY_REQUEST_SECURE_CONFIG") are not in the app, so they are answered as not sent (2999), as
 * NetworkService answers them.
 */
class LoginService : Service() {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val step = when {
            intent == null -> STEP_NONE
            intent.getBooleanExtra("KEY_GET_FI_CUSTOMER", false) -> STEP_FI_CUSTOMER
            intent.getBooleanExtra("KEY_GET_ACCOUNT", false) ||
                intent.getBooleanExtra("KEY_REQUEST_SECURE_CONFIG", false) -> STEP_LEGACY
            else -> STEP_LOGIN
        }
        mainHandler.post {
            val listener = SessionManager.getInstance().getListener(BaseAuthFragment.AUTH_LISTENER_ID)
            if (listener is LoginActionListener) {
                when (step) {
                    STEP_LOGIN -> listener.doLogin2()
                    STEP_FI_CUSTOMER -> listener.onLoginSuccess()
                    STEP_LEGACY -> listener.sendNotification(Message.obtain().apply {
                        arg1 = NetworkService.RESULT_SERVICE_UNAVAILABLE
                    })
                }
            }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val STEP_NONE = 0
        const val STEP_LOGIN = 1
        const val STEP_FI_CUSTOMER = 2
        const val STEP_LEGACY = 3
    }
}
