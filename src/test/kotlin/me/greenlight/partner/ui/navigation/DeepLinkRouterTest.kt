/*
 * Checks that a dashboard link goes to the store page while package "me.greenlight" is absent, and
 * to the app's own scheme once it is installed.
 */
package me.greenlight.partner.ui.navigation

import android.content.pm.PackageInfo
import me.greenlight.partner.ui.navigation.deeplink.DeepLinkRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** C4: dashboard links open the standalone app when it is installed, else its store page. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun opensStoreWithoutAppAndAppLinkWithIt() {
        // No package "me.greenlight" is installed yet, so the spending link starts the market
        // details URI.
        DeepLinkRouter.goToGreenlightSpendingScreen(7, app)
        assertEquals("market://details?id=me.greenlight", shadowOf(app).nextStartedActivity.dataString)

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "me.greenlight" })
        // With the package installed, the card hub link uses the app scheme and passes child 7 as
        // the childId query parameter.
        DeepLinkRouter.goToGreenlightCardManagementHubScreen(7, app)
        assertEquals("greenlighthpp://debit/settings?childId=7", shadowOf(app).nextStartedActivity.dataString)
    }
}
