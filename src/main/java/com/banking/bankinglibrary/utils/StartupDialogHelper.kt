package com.banking.bankinglibrary.utils

import android.content.Context
import com.banking.bankinglibrary.controller.IFSActivityController

/** The dialog shown once on the home after login (a start-up announcement), when there is one. */
class StartupDialogHelper(private val context: Context) {
    private var message: String? = null

    fun shouldShow(): Boolean = !message.isNullOrEmpty()

    fun show(activity: IFSActivityController?) {
        val text = message ?: return
        if (activity == null) return
        message = null
        androidx.appcompat.app.AlertDialog.Builder(activity)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
