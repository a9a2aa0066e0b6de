package me.greenlight.partner.ui.navigation.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a deeplink with an ACTION_VIEW intent: greenlight-sdk:// links reach PartnerActivity,
 * other schemes the app that handles them. A context that is not an activity starts a new task.
 */
internal class Deeplink {
    fun open(deeplink: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
