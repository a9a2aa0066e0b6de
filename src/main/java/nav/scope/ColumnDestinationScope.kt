/*
 * Combines a destination's spec, back stack entry and nav controller with a ColumnScope, so
 * destination content can call DestinationScopeImpl members and column modifiers alike. Every
 * ColumnScope member is forwarded to the scope passed in through Kotlin class delegation.
 */
package nav.scope

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.scope.DestinationScopeImpl
import com.ramcosta.composedestinations.spec.DestinationSpec

/**
 * Destination scope that also acts as the given [ColumnScope] by delegating to it.
 */
class ColumnDestinationScope<T>(
    override val destination: DestinationSpec<T>,
    override val navBackStackEntry: NavBackStackEntry,
    override val navController: NavController,

    columnScope: ColumnScope,
    dependenciesContainerBuilder: (@Composable DependenciesContainerBuilder<*>.() -> Unit)
) : DestinationScopeImpl<T>(), ColumnScope by columnScope {

    /**
     * Keeps the builder lambda unchanged to meet the base class's abstract member.
     */
    override val dependenciesContainerBuilder: (@Composable DependenciesContainerBuilder<*>.() -> Unit) = dependenciesContainerBuilder

}
