/*
 * Builds a send intent that carries a text message and an image stream, and grants the receiving
 * app read access to the image content URI.
 */
package me.greenlight.learn.util

import android.content.Intent
import android.net.Uri

object ShareIntentFactory {
    fun createShareTextImageIntent(shareMessage: String, shareImageUri: Uri): Intent =
        Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, shareMessage)
            putExtra(Intent.EXTRA_STREAM, shareImageUri)
            type = IMAGE_CONTENT_TYPE
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
}
