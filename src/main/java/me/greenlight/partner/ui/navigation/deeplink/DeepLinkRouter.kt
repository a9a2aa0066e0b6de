/*
 * Builds Greenlight app deep links for a given child and passes each one to GreenlightDeeplink.
 * That class opens the link, or opens the store link if no Greenlight build is installed. Each
 * call creates a new GreenlightDeeplink, so no state is kept between navigations.
 */
package me.greenlight.partner.ui.navigation.deeplink

import android.content.Context
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Reusables for navigation
 * */
@ExcludeFromGeneratedCoverageReport
object DeepLinkRouter {
    /**
     * The Int child id is placed in the query string as is, so it needs no URL encoding.
     */
    fun goToGreenlightSpendingScreen(childId: Int, context: Context) {
        GreenlightDeeplink().open("greenlighthpp://spend/dashboard?child_id=$childId", context)
    }

    fun goToGreenlightSpendHistoryScreen(childId: Int, context: Context) {
        GreenlightDeeplink().open("greenlighthpp://dtc/activity?child_id=$childId", context)
    }

    fun goToGreenlightSavingScreen(childId: Int, context: Context) {
        GreenlightDeeplink().open("greenlighthpp://save/parent/dashboard?child_id=$childId", context)
    }

    fun goToGreenlightCardManagementHubScreen(childId: Int, context: Context) {
        // This route sends the child as childId, while the other routes in this object use
        // child_id.
        GreenlightDeeplink().open("greenlighthpp://debit/settings?childId=$childId", context)
    }

    fun goToGreenlightGivingScreen(childId: Int, context: Context) {
        GreenlightDeeplink().open("greenlighthpp://give/dashboard?child_id=$childId", context)
    }

    fun goToHomeScreenChildTab(childId: Int, context: Context) {
        GreenlightDeeplink().open("greenlighthpp://child-tab?child_id=$childId", context)
    }
}
