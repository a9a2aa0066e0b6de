package login

import android.os.Message

/**
 * A screen that finishes a login (the one-time-code screen): LoginService tells it how each step
 * went.
 */
interface LoginActionListener {
    /** The user's credentials were accepted: the signed-in part of the login runs next. */
    fun doLogin2()

    /** The login is complete: the user's data is loaded. */
    fun onLoginSuccess()

    /** A login step answered; arg1 is the result code (2002 = success), arg2 the request type. */
    fun sendNotification(msg: Message?)

    /** A login step failed; arg1 is the failure, arg2 the key of its error data in the session. */
    fun onErrorResponse(msg: Message?)
}
