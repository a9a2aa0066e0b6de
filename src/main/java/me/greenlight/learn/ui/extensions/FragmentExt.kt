package me.greenlight.learn.ui.extensions

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Opens the system share sheet with [shareText] as plain text.
 */
fun Fragment.showShareIntent(shareText: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, shareText)
    }
    startActivity(Intent.createChooser(intent, null))
}
