/*
 * Shows a connectivity error screen whose reload action comes from the caller and whose help
 * action opens the phone dialer on a support number taken from string resources. If no app can
 * handle the dial intent, a long toast appears and the failure is logged. A preview renders the
 * padded error content inside the theme.
 */
package me.greenlight.sdui.experience

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import me.greenlight.sdui.R
import me.greenlight.sdui.log.loge
import me.greenlight.ui.component.ConnectivityError
import me.greenlight.ui.token.GLUiTheme

@Composable
fun DefaultError(onReloadClick: () -> Unit, modifier: Modifier = Modifier) {
    val phoneNumber = stringResource(R.string.connectivity_error_help_number)
    val context = LocalContext.current
    ConnectivityError(
        onReloadClick,
        { context.startPhoneDial(phoneNumber) },
        modifier,
    )
}

private fun Context.startPhoneDial(phoneNumber: String) {
    try {
        val callIntent = Intent(Intent.ACTION_DIAL).apply {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            data = Uri.parse("tel:$phoneNumber")
        }
        startActivity(callIntent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            this,
            R.string.experience_refresh_error_generic_message,
            Toast.LENGTH_LONG
        ).show()
        loge("Couldn't start support phone dial. reason: $e")
    }
}

@Preview(showBackground = true)
@Composable
private fun ErrorPreview() = GLUiTheme(content = ComposableSingletons.DefaultError_uiKt.paddedPreviewLambda)
