/*
 * Registers the Learn destination in the Compose navigation graph and provides a composable that
 * leaves Compose for an activity-hosted Learn flow. LearnNavigationComposable reads the child id,
 * name and profile data from its back stack entry and wraps them in a LearnNavigationConfig. It
 * pairs that config with a move-money manager for the same child id and launches
 * GreenlightAdapterActivity. learnFlow registers the route with the same three argument names and
 * a deep link, and renders LearnScreen.
 */
package me.greenlight.partner.ui.learn

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry

import me.greenlight.learn.data.model.CardChildProfileData
import me.greenlight.partner.ui.legacy.GreenlightAdapterActivity
import me.greenlight.partner.ui.movemoney.MoveMoneyNavigation
import me.greenlight.partner.ui.navigation.requireArgument
import me.greenlight.partner.ui.navigation.requireStringArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable
import me.greenlight.partner.ui.navigation.NavGraphDestination
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Launches [GreenlightAdapterActivity] with a [LearnFragmentManager] built from the
 * child arguments of the back stack entry.
 */
internal val LearnNavigationComposable: @Composable (NavBackStackEntry) -> Unit = { entry ->
    val childId = entry.requireArgument("child-id");
    val childName = entry.requireStringArgument("child-name");
    val cardProfileData = entry.requireArgument("profile-data", CardChildProfileData::class.java)!!;
    val intentHandler = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { }
    );

    val context = LocalContext.current;
    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit, it runs once when the composable enters
        // composition, not on each recomposition. The result callback is empty, so anything the
        // activity returns is ignored.
        intentHandler.launch(
            GreenlightAdapterActivity.newIntent(
                context, LearnFragmentManager(
                    LearnNavigationConfig(
                        childId,
                        childName,
                        cardProfileData
                    ), MoveMoneyNavigation.createMoveMoneyFragmentManager(childId)
                )
            )
        )
    }
}

@ExcludeFromGeneratedCoverageReport
object LearnNavigation {

    @ExcludeFromGeneratedCoverageReport
    fun NavGraphBuilder.learnFlow() {
        // These argument names must match the keys read with requireArgument and
        // requireStringArgument. profile-data is declared as a serializable type so that a
        // CardChildProfileData can be passed through it.
        composable(
            route = NavGraphDestination.Learn.route,
            arguments = listOf(
                navArgument("child-id") { type = NavType.IntType },
                navArgument("child-name") { type = NavType.StringType },
                navArgument("profile-data") { type = NavType.SerializableType(CardChildProfileData::class.java) }
            ),
            deepLinks = listOf(
                navDeepLink { uriPattern = NavGraphDestination.EntryPoint.Learn.deeplink }
            ),
            content = { LearnScreen() }
        )
    }
}
