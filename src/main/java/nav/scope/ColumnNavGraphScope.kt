package nav.scope

import androidx.compose.foundation.layout.ColumnScope
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.scope.NavGraphBuilderDestinationScopeImpl
import com.ramcosta.composedestinations.spec.DestinationSpec

/**
 * Nav graph builder destination scope that also acts as the given [ColumnScope] by delegating to it.
 */
class ColumnNavGraphScope<T>(
    override val destination: DestinationSpec<T>,
    override val navBackStackEntry: NavBackStackEntry,
    columnScope: ColumnScope,
) : NavGraphBuilderDestinationScopeImpl<T>(), ColumnScope by columnScope {

}
