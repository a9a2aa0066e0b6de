/*
 * Builds the SDK's navigation graph, starting at the set-up screen, which replaces itself on the
 * back stack with whatever destination its deep link resolves to. The child dashboard routes a
 * chosen child id into send-money. The move-money flow stores its result in the previous
 * back-stack entry under "move-money-result", the key the dashboard reads from its own entry.
 * Exits that have nothing behind them end in closeSdk.
 */
package me.greenlight.partner.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navOptions
import me.greenlight.common.extensions.isNull
import me.greenlight.partner.ui.childdashboard.ChildDashboardScreen
import me.greenlight.partner.ui.learn.LearnLoadingScreen
import me.greenlight.partner.ui.learn.LearnNavigation.learnFlow
import me.greenlight.partner.ui.movemoney.MoveMoneyNavigation
import me.greenlight.partner.ui.movemoney.MoveMoneyNavigation.moveMoneyFlow
import me.greenlight.partner.ui.navigation.NavGraphDestination
import me.greenlight.partner.ui.navigation.NavGraphDestination.EntryPoint
import me.greenlight.partner.ui.navigation.NavGraphDestination.SendMoney
import me.greenlight.partner.ui.navigation.getOneTimeArgument
import me.greenlight.partner.ui.navigation.saveResultInPreviousScreen
import me.greenlight.partner.ui.referrals.ReferralNavigation.referral
import me.greenlight.partner.ui.setup.SetUpScreen

@Composable
fun PartnerSDKApp(navController: NavHostController, closeSdk: () -> Unit) {
    NavHost(navController = navController, startDestination = EntryPoint.SetUp.route) {
        setUpScreen(onDeeplink = { uri ->
            navController.navigate(
                uri,
                navOptions {
                    // Popping set-up inclusively means Back from the linked screen skips the
                    // set-up screen and leaves the graph instead of resolving the link again.
                    popUpTo(EntryPoint.SetUp.route) {
                        inclusive = true
                    }
                })
        }, closeSdk)

        childDashboard(
            navController,
            closeSdk,
            onChildSelected = {
                navController.navigate(SendMoney.buildFinalRoute(childId = it))
            }
        )

        // When the flow was opened with no entry behind it, such as straight from a deep link,
        // navigateUp has nowhere to go, so the SDK closes; otherwise exactly one screen is popped.
        moveMoneyFlow(onMoveMoneyResult = { moveMoneyResult ->
            // Hand the result back to the screen that started the move-money flow
            navController.saveResultInPreviousScreen("move-money-result", moveMoneyResult)
        }, onExitFlow = {
            if(navController.previousBackStackEntry.isNull()) closeSdk() else navController.navigateUp()
        })

        learnFlow()

        // Leaving learn set-up closes the whole SDK rather than popping back to an earlier screen.
        learnSetupFlow(navigateUp = {
            closeSdk()
        })


        referral(navController)
    }
}

private fun NavGraphBuilder.childDashboard(
    navController: NavHostController,
    closeSdk: () -> Unit,
    onChildSelected: (String) -> Unit
) {
    // The dashboard is reachable both by route and through its deep-link pattern.
    composable(
        route = EntryPoint.ChildDashboard.route, arguments = listOf(
            navArgument("family-id") {
                // The route carries no placeholder for it, so it must be optional; a link without
                // it opens the dashboard with an empty family id.
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument("child-id") {
                type = NavType.StringType
                // Nullable with a null default, so routes and links may leave child-id out and it
                // arrives as null.
                nullable = true
                defaultValue = null
            }), deepLinks = listOf(navDeepLink { uriPattern = EntryPoint.ChildDashboard.deeplink })
    ) { stackEntry ->
        val moveMoneyResult =
            stackEntry.getOneTimeArgument<MoveMoneyNavigation.PartnerSDKMoveMoneyResult>("move-money-result")
        // The result is whatever was saved under "move-money-result"; this key must stay identical
        // to the one written in PartnerSDKApp.
        ChildDashboardScreen(navController, navigateToSendMoneyFlow = onChildSelected, onNavigateUp = closeSdk, result = moveMoneyResult)
    }
}

fun NavGraphBuilder.learnSetupFlow(navigateUp: (() -> Unit)) {
    // Here child-id is typed as Int, unlike the dashboard's String child-id, so a link must carry
    // a numeric value for it.
    composable(
        route = NavGraphDestination.LearnSetup.route, arguments = listOf(
            navArgument("child-id") { type = NavType.IntType },
            navArgument("family-id") { type = NavType.StringType }
        ), deepLinks = listOf(navDeepLink { uriPattern = EntryPoint.LearnSetup.deeplink })
    ) {
        LearnLoadingScreen(navigateUp = navigateUp)
    }
}

private fun NavGraphBuilder.setUpScreen(onDeeplink: (Uri) -> Unit, closeSdk: () -> Unit) {
    composable(
        route = EntryPoint.SetUp.route, arguments = listOf(
            navArgument("deeplink") { type = NavType.StringType },
            navArgument("loading") {
                type = NavType.StringType
            }), deepLinks = listOf(navDeepLink { uriPattern = EntryPoint.SetUp.deeplink })
    ) {
        // The Uri that SetUpScreen resolves goes to onDeeplink, which performs the replacing
        // navigation.
        SetUpScreen(navigateToDeeplink = onDeeplink, navigateUp = closeSdk)
    }
}
