package com.banking.bankinglibrary.utils

/**
 * The FI's message of the day, from the pre-login configuration ("motdEnabled", "motdTitle",
 * "motdMessage"). A message counts as new until the user has interacted with it
 * ("isInteractedWithLoginMessage").
 */
object MessageOfTheDayHelper {
    @JvmStatic
    fun isEnabled(): Boolean = PreferenceStore.getBoolean("motdEnabled", false)

    @JvmStatic
    fun getMessageOfTheDayTitle(): String = PreferenceStore.getStringForKey("motdTitle", "")

    @JvmStatic
    fun getMessageOfTheDay(): String = PreferenceStore.getStringForKey("motdMessage", "")

    @JvmStatic
    fun hasNewMessage(): Boolean =
        getMessageOfTheDay().isNotEmpty() && !PreferenceStore.getBoolean("isInteractedWithLoginMessage", false)
}
