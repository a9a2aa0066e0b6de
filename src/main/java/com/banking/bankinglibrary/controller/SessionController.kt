package com.banking.bankinglibrary.controller

/** Whether a banking session is running; the login page starts without one. */
object SessionController {
    @Volatile
    private var sessionActive = false

    @JvmStatic
    fun setSessionActive(active: Boolean) {
        sessionActive = active
    }

    @JvmStatic
    fun isSessionActive(): Boolean = sessionActive
}
