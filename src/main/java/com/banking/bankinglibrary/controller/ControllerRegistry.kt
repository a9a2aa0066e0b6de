package com.banking.bankinglibrary.controller

/**
 * The screen controllers of the current session that are open; a timeout, a forced logout or a
 * restart at the login page clears them so none is resumed for the next user.
 */
object ControllerRegistry {
    @JvmField
    val activeControllers: MutableList<Any> = ArrayList()
}
