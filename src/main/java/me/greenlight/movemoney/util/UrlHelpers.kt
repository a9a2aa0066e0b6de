/*
 * Launches URLs through view intents and either returns the failure as a Result or logs it and
 * shows a generic error toast. A separate helper sends in-app web pages through a named Navigation
 * destination, with the URL passed in a bundle.
 */
package me.greenlight.movemoney.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.os.bundleOf

import me.greenlight.common.utils.GLLog
import me.greenlight.movemoney.R
import me.greenlight.platform.foundation.Navigation
import me.greenlight.platform.foundation.Toaster

fun Context.openUrl(url: String): Result<Unit> {
    return runCatching {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

fun Context.openUrlOrShowErrorToast(url: String, toaster: Toaster, tag: String) {
    val error = openUrl(url).exceptionOrNull()
    if (error != null) {
        GLLog.e(tag, "Cannot open $url. Reason: ${error}")
        // The toast needs an Activity, so when the context has none the error is only logged.
        val activity = this.findActivity()
        if (activity != null) {
            val message = getString(R.string.transfer_money_generic_error)
            toaster.showToast(activity, Toaster.ToastMessage.error(message))
        }
    }
}

fun Navigation.openWebUrl(url: String) {
    navigate("fundsin:open-web-url", bundleOf("fundsin:web-url" to url))
}
