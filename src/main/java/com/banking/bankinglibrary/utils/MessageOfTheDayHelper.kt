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

    @JvmStatic
    fun getTitle(): String = getMessageOfTheDayTitle()

    /** The id of the current message ("motdId"). */
    @JvmStatic
    fun getMessageId(): String = PreferenceStore.getStringForKey("motdId", "")

    /** Position of the message key among the stored message keys ("motdKeys", comma-separated), or -1. */
    @JvmStatic
    fun getTokenIndex(key: String): Int =
        PreferenceStore.getStringForKey("motdKeys", "").split(",").indexOf(key)

    /** There is a message of the day to show. */
    @JvmStatic
    fun isAvailable(): Boolean = isEnabled() && getMessageOfTheDay().isNotEmpty()

    @JvmStatic
    fun markAsRead() {
        PreferenceStore.putBoolean("isInteractedWithLoginMessage", true)
    }

    @JvmStatic
    fun saveLastShown() {
        PreferenceStore.putLong("motdLastShown", System.currentTimeMillis())
    }

    /** Shows the message (title and text) in the bottom sheet. */
    @JvmStatic
    fun showBottomSheet(dialog: com.google.android.material.bottomsheet.BottomSheetDialog, inflater: android.view.LayoutInflater) {
        val view = inflater.inflate(com.banking.bankinglibrary.R.layout.message_list_item, null, false)
        view.findViewById<android.widget.TextView>(com.banking.bankinglibrary.R.id.message_category).text = getTitle()
        view.findViewById<android.widget.TextView>(com.banking.bankinglibrary.R.id.message_text).text = getMessageOfTheDay()
        dialog.setContentView(view)
        dialog.show()
    }

    /** Shows the message in a dialog; the listener closes it. */
    @JvmStatic
    fun showDialog(density: Float, listener: android.content.DialogInterface.OnClickListener) {
        val fragment = listener as? androidx.fragment.app.Fragment ?: return
        android.app.AlertDialog.Builder(fragment.requireContext())
            .setTitle(getTitle())
            .setMessage(getMessageOfTheDay())
            .setPositiveButton(com.banking.bankinglibrary.R.string.close, listener)
            .show()
    }
}
