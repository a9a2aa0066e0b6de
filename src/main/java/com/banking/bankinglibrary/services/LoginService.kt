package com.banking.bankinglibrary.services

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import app.parser.BaseResponseParser
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.model.request.beans.AuthTokenInfoObj
import com.banking.core.commands.BaseNetworkCommand
import credentials.SecureVault
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException
import logging.Logger2
import com.banking.bankinglibrary.activities.fragment.BaseAuthFragment
import login.LoginActionListener
import session.SessionManager

/**
 * Runs the steps of a login and tells the screen registered as the session's auth listener
 * ([BaseAuthFragment.AUTH_LISTENER_ID]) how each went, on the main thread:
 * - started with a queued login request's id ([KEY_REQUEST_ID]): sends it (off the main
 *   thread), keeps the reply's data in the session, opens the session's vault and tells the login
 *   screen ([BaseAuthFragment.onAuthComplete]); a failed login is reported to its onMessage
 *   (arg1 the result code, 2008 with the error data kept under arg2, the request type);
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
        val requestId = intent?.getLongExtra(KEY_REQUEST_ID, -1L) ?: -1L
        if (requestId != -1L) {
            val request = SessionManager.getInstance().removeRequest(requestId) as? GatewayServiceRequest
            if (request != null) {
                Thread { sendLogin(request, startId) }.start()
            } else {
                stopSelf(startId)
            }
            return START_NOT_STICKY
        }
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

    /** Sends the login request and answers the login screen with its result. */
    private fun sendLogin(request: GatewayServiceRequest, startId: Int) {
        val session = SessionManager.getInstance()
        val requestType = request.mBaseInfoObj?.requestType ?: 0
        val result = try {
            val response = request.send()
            val parser = request.getResponseHandler("")
            if (parser.isSuccessful(response)) {
                val container = parser.parse(response)
                if (container != null) {
                    session.putDataContainer(container.javaClass.name, container)
                }
                BaseResponseParser.STATUS_SUCCESS
            } else {
                session.putErrorData(requestType, parser.onParseError(response))
                BaseResponseParser.STATUS_SERVER_ERROR
            }
        } catch (e: UnknownHostException) {
            BaseNetworkCommand.STATUS_UNKNOWN_HOST
        } catch (e: SocketException) {
            BaseNetworkCommand.STATUS_NO_NETWORK
        } catch (e: IOException) {
            BaseNetworkCommand.STATUS_SERVICE_UNAVAILABLE
        } catch (e: Exception) {
            Logger2.logger.log("Login reply could not be read: %s", e.toString())
            BaseResponseParser.STATUS_SERVER_ERROR
        }
        mainHandler.post {
            if (result == BaseResponseParser.STATUS_SUCCESS) {
                SecureVault.setCurrentSession((request.mBaseInfoObj as? AuthTokenInfoObj)?.userName ?: "")
            }
            val listener = session.getListener(BaseAuthFragment.AUTH_LISTENER_ID)
            if (listener is BaseAuthFragment) {
                if (result == BaseResponseParser.STATUS_SUCCESS) {
                    listener.onAuthComplete()
                } else {
                    listener.onMessage(Message.obtain().apply {
                        arg1 = result
                        arg2 = requestType
                    })
                }
            }
            stopSelf(startId)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /** Id of the queued login request this service is to send. */
        const val KEY_REQUEST_ID = "requestId"

        private const val STEP_NONE = 0
        private const val STEP_LOGIN = 1
        private const val STEP_FI_CUSTOMER = 2
        private const val STEP_LEGACY = 3
    }
}
