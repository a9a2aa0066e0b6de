/*
 * Builds the set-up and child dashboard deeplinks, reads their query parameters back, and resolves
 * each through the package manager to the activity that handles it.
 */
package me.greenlight.partner.ui.navigation

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** C2: the set-up and dashboard deeplinks carry their arguments as query parameters and open PartnerActivity. */
@RunWith(RobolectricTestRunner::class)
class SDKDeeplinkTest {
    @Test
    fun entryPointDeeplinksResolveToPartnerActivity() {
        // The first argument becomes the "deeplink" parameter and the second the "loading"
        // parameter.
        val setUp = Uri.parse(NavGraphDestination.EntryPoint.SetUp.buildDeeplink("next", "child-dashboard"))
        assertEquals("next", setUp.getQueryParameter("deeplink"))
        assertEquals("child-dashboard", setUp.getQueryParameter("loading"))

        // The child id is passed as the string "7" and comes back unchanged as the "child-id"
        // parameter.
        val dashboard = Uri.parse(NavGraphDestination.EntryPoint.ChildDashboard.buildDeeplink("fam1", "7"))
        assertEquals("fam1", dashboard.getQueryParameter("family-id"))
        assertEquals("7", dashboard.getQueryParameter("child-id"))

        val app = RuntimeEnvironment.getApplication()
        for (uri in listOf(setUp, dashboard)) {
            // Resolution goes through the manifest's intent filters for ACTION_VIEW. Both URIs
            // must match a filter declared on PartnerActivity, otherwise target is null and the
            // assertion fails.
            val target = app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, uri), 0)
            assertEquals("me.greenlight.partner.ui.PartnerActivity", target?.activityInfo?.name)
        }
    }
}
