package me.greenlight.movemoney.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * For destinations without nav args. Unit fills the TypedDestination argument type.
 */
interface DirectionDestination : TypedDestination<Unit>, DirectionDestinationSpec {

    override val route: String

    /**
     * Both TypedDestination and DirectionDestinationSpec declare it; the destination is its own
     * Direction.
     */
    override fun invoke(navArgs: Unit): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content()
}
