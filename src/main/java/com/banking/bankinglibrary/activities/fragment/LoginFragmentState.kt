package com.banking.bankinglibrary.activities.fragment

/** Whether the login screen is the one in front; a session timeout then still returns to it. */
object LoginFragmentState {
    @Volatile
    private var active = false

    @JvmStatic
    fun isActive(): Boolean = active

    @JvmStatic
    fun setActive(value: Boolean) {
        active = value
    }
}
