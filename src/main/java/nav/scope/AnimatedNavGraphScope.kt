package nav.scope

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.scope.NavGraphBuilderDestinationScopeImpl
import com.ramcosta.composedestinations.spec.DestinationSpec

/**
 * Nav graph builder destination scope that also acts as the given [AnimatedVisibilityScope]
 * by delegating to it.
 */
@ExperimentalAnimationApi
class AnimatedNavGraphScope<T>(
    override val destination: DestinationSpec<T>,
    override val navBackStackEntry: NavBackStackEntry,
    animatedVisibilityScope: AnimatedVisibilityScope
) : NavGraphBuilderDestinationScopeImpl<T>(), AnimatedVisibilityScope by animatedVisibilityScope {

}
