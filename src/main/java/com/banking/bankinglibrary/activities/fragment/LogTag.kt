package com.banking.bankinglibrary.activities.fragment

/** The log tag of the class that asks: its simple name. */
object LogTag {
    @JvmStatic
    fun get(): String = Throwable().stackTrace[1].className.substringAfterLast('.').substringBefore('$')
}
