/*
 * Opens the dialer with a tel: URI for the given number. When the device lacks telephony, or no
 * app handles the dial intent, it opens a help web page through the URL helper instead.
 */
package me.greenlight.movemoney.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import me.greenlight.common.utils.GLLog
import me.greenlight.platform.foundation.Toaster

fun Context.dialPhoneNumber(tag: String, number: String, toaster: Toaster) {
    if (!packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
        openUrlOrShowErrorToast("https://help.moneyapp.example/", toaster, tag)
    } else {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$number")
            startActivity(intent)
        } catch (activityNotFoundException: ActivityNotFoundException) {
            GLLog.e(tag, "Cannot open phone dialer: " + activityNotFoundException.message)
            openUrlOrShowErrorToast("https://help.moneyapp.example/", toaster, tag)
        }
    }
}
