/*
 * Bundles a destination's spec, back stack entry and nav controller with an
 * AnimatedVisibilityScope, so destination content can use both the DestinationScopeImpl members
 * and the animation scope's members. Kotlin class delegation forwards every
 * AnimatedVisibilityScope member to the scope passed in, and the dependencies builder goes
 * straight through to the base class.
 */
package nav.scope

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScopeImpl
import com.ramcosta.composedestinations.spec.DestinationSpec

/**
 * Destination scope that also acts as the given [AnimatedVisibilityScope] by delegating to it.
 */
@ExperimentalAnimationApi
class AnimatedDestinationScope<T>(
    override val destination: DestinationSpec<T>,
    override val navBackStackEntry: NavBackStackEntry,
    override val navController: NavController,

    animatedVisibilityScope: AnimatedVisibilityScope,
    dependenciesContainerBuilder: (@Composable DependenciesContainerBuilder<*>.() -> Unit)
) : DestinationScopeImpl<T>(), AnimatedVisibilityScope by animatedVisibilityScope {

    /**
     * Stores the builder lambda exactly as given to meet the base class's abstract member; it is
     * kept here, not invoked.
     */
    override val dependenciesContainerBuilder: (@Composable DependenciesContainerBuilder<*>.() -> Unit) = dependenciesContainerBuilder

}
