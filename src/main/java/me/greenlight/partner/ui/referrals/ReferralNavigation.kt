/*
 * Registers the referral destination in a Compose navigation graph. The route declares six string
 * arguments. When the destination is shown, each argument is read from the back-stack entry and
 * URL-decoded as UTF-8. Five of the decoded texts become a PartnerReferral, and the content string
 * is passed separately to ReferralScreen, whose callback closes the screen.
 */
package me.greenlight.partner.ui.referrals

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.partner.data.models.PartnerReferral
import me.greenlight.partner.ui.navigation.NavGraphDestination
import me.greenlight.partner.ui.navigation.requireStringArgument

@ExcludeFromGeneratedCoverageReport(reason = "Navigation")
object ReferralNavigation {
    /**
     * Declared as a NavGraphBuilder extension, so it has to be called inside a navigation graph
     * builder block, and navController is used only for the back action.
     */
    fun NavGraphBuilder.referral(
        navController: NavController
    ) {
        composable(
            route = NavGraphDestination.Referral.route,
            arguments = listOf(
                navArgument("referral-content") { type = NavType.StringType },
                navArgument("referral-title") { type = NavType.StringType },
                navArgument("referral-text") { type = NavType.StringType },
                navArgument("referral-cta") { type = NavType.StringType },
                navArgument("referral-body") { type = NavType.StringType },
                navArgument("referral-header") { type = NavType.StringType },
            )
        ) { backStackEntry ->
            val referralContent = URLDecoder.decode(
                backStackEntry.requireStringArgument("referral-content"),
                StandardCharsets.UTF_8.toString()
            )
            // Callers must URL-encode each value before putting it into the route. URLDecoder
            // turns "%20" into a space and also turns "+" into a space, so a literal plus sign has
            // to be sent as "%2B".
            val title = URLDecoder.decode(
                backStackEntry.requireStringArgument("referral-title"), StandardCharsets.UTF_8.toString()
            )
            val text = URLDecoder.decode(
                backStackEntry.requireStringArgument("referral-text"), StandardCharsets.UTF_8.toString()
            )
            val cta = URLDecoder.decode(
                backStackEntry.requireStringArgument("referral-cta"), StandardCharsets.UTF_8.toString()
            )
            val body = URLDecoder.decode(
                backStackEntry.requireStringArgument("referral-body"), StandardCharsets.UTF_8.toString()
            )
            val header = URLDecoder.decode(
                backStackEntry.requireStringArgument("referral-header"),
                StandardCharsets.UTF_8.toString()
            )

            // The values are passed by position as title, text, cta, body, header, so this order
            // must match PartnerReferral's parameters.
            val referral = PartnerReferral(title, text, cta, body, header)
            // The trailing lambda removes this destination from the back stack and returns to the
            // previous one.
            ReferralScreen(
                referral,
                referralContent,
            ) { navController.popBackStack() }
        }
    }
}
