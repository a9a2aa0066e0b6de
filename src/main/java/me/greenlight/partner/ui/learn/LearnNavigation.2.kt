package me.greenlight.partner.ui.learn

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable
import me.greenlight.learn.data.model.CardChildProfileData
import me.greenlight.partner.ui.navigation.NavGraphDestination
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
object LearnNavigation {

    @ExcludeFromGeneratedCoverageReport
    fun NavGraphBuilder.learnFlow() {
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
