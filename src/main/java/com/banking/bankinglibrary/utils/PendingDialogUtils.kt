package com.banking.bankinglibrary.utils

import com.banking.bankinglibrary.controller.IFSActivityController

/** Shows the dialog the session put aside while the home was not on screen. */
object PendingDialogUtils {
    private var pendingMessage: String? = null

    @JvmStatic
    fun showPendingDialog(activity: IFSActivityController) {
        val message = pendingMessage ?: return
        pendingMessage = null
        androidx.appcompat.app.AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
