/*
 * Opens SDK entry points by deeplink, either as an ACTION_VIEW Intent or directly from a Context,
 * and reroutes through the set-up entry point when initialization has not succeeded.
 */
package me.greenlight.partner.ui.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import me.greenlight.partner.Initialization
import me.greenlight.partner.startup.status.InitializationStatus
import me.greenlight.partner.ui.navigation.deeplink.Deeplink
import me.greenlight.partner.ui.setup.SetUpLoading

fun createSafeSDKEntryPointIntent(
    deeplink: String,
    setUpLoading: SetUpLoading = SetUpLoading.Default
) = Intent(Intent.ACTION_VIEW).apply {
    data = Uri.parse(safeEntryPointDeeplink(deeplink, setUpLoading))
}

fun Context.launchSDKSafely(deeplink: String, setUpLoading: SetUpLoading = SetUpLoading.Default) {
    Deeplink().open(safeEntryPointDeeplink(deeplink, setUpLoading), this)
}

private fun safeEntryPointDeeplink(deeplink: String, setUpLoading: SetUpLoading): String {
    // Any status other than Successful wraps the requested link in the SetUp deeplink, with
    // setUpLoading.id as the loading value.
    return if (Initialization.getCurrentStatus() != InitializationStatus.Successful) {
        NavGraphDestination.EntryPoint.SetUp.buildDeeplink(deeplink, setUpLoading.id)
    } else {
        deeplink
    }
}
