/*
 * Registers the QR-code scanning screen as a destination with no arguments that can also be opened
 * from outside the app through a deep link. It renders ScanQRCodeScreen with only the destinations
 * navigator.
 */
package me.greenlight.movemoney.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.v3.scanqr.ScanQRCodeScreen

object ScanQRCodeScreenDestination : DirectionDestination {
    override val style: DestinationStyle = MoveMoneyScreenAnimation

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ScanQRCodeScreen(
            destinationsNavigator
        )
    }

    public override val baseRoute: String = "scan_q_r_code_screen"

    public override val route: String = baseRoute

    /**
     * The getter builds a new list on each read. The single pattern has no placeholders, so a
     * matching URI opens the screen without passing arguments.
     */
    public override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                uriPattern = "exampleapp://money-movement.example/request-money/qr-code"
            }
        )

    public operator fun invoke(): Direction = this
}
