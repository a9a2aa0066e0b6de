package me.greenlight.movemoney.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * For destinations without nav args. Unit fills the TypedDestination argument type.
 */
interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec {

    override val route: String

    @Composable
    override fun DestinationScope<Unit>.Content()
}
