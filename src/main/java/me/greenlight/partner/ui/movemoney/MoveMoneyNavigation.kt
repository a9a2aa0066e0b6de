/*
 * Adds the send-money destination to a Compose navigation graph, reachable by its route or its
 * deep link, and offers a factory for the fragment-based path. The destination reads the
 * "child-id" argument, runs the transfer flow with the Add intent, and reduces whatever result the
 * flow returns to the single PartnerSDKMoveMoneyResult object passed to the caller. Exiting the
 * flow is forwarded unchanged to onExitFlow.
 */
package me.greenlight.partner.ui.movemoney

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v3.transfer.TransferIntent
import me.greenlight.movemoney.v3.transfer.TransferMoneyFlow
import me.greenlight.partner.ui.legacy.GreenlightFragmentManager
import me.greenlight.partner.ui.navigation.NavGraphDestination
import me.greenlight.partner.ui.navigation.requireStringArgument
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
object MoveMoneyNavigation {
    /**
     * MoveMoneyFragmentManager sends this identifier with RESULT_OK when its fragment flow posts a
     * result.
     */
    internal const val SEND_MONEY_RESULT_IDENTIFIER = "me.greenlight.partner.SEND_MONEY_RESULT_IDENTIFIER"

    fun createMoveMoneyFragmentManager(childId: Int): GreenlightFragmentManager {
        return MoveMoneyFragmentManager(childId)
    }

    fun NavGraphBuilder.moveMoneyFlow(
        onMoveMoneyResult: (PartnerSDKMoveMoneyResult) -> Unit,
        onExitFlow: () -> Unit,
    ) {
        composable(
            route = NavGraphDestination.SendMoney.route,
            arguments = listOf(
                navArgument("child-id") { type = NavType.StringType },
            ),
            deepLinks = listOf(
                navDeepLink { uriPattern = NavGraphDestination.EntryPoint.SendMoney.deeplink },
            ),
        ) { navBackStackEntry ->
            val intent: TransferIntent = TransferIntent.Add
            // An empty string becomes null, so a route with "child-id" set to "" starts the flow
            // with no target user.
            val childId: String? = navBackStackEntry.requireStringArgument("child-id")
                .takeIf { it.isNotEmpty() }
            // Keying remember on onMoveMoneyResult keeps the same lambda across recompositions
            // until the callback changes; the MoveMoneyResult it receives is discarded.
            val handleResult: (MoveMoneyResult) -> Unit = remember(onMoveMoneyResult) {
                {
                    onMoveMoneyResult(PartnerSDKMoveMoneyResult)
                }
            }
            TransferMoneyFlow(
                intent = intent,
                targetUserId = childId,
                onFlowResult = handleResult,
                onExitFlow = onExitFlow,
            )
        }
    }

    /**
     * A singleton Parcelable result that carries no data, so every completed flow reports the same
     * value.
     */
    object PartnerSDKMoveMoneyResult : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // Writes one int so the Parcel is not empty; createFromParcel reads and drops it to
            // keep reads and writes matched.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PartnerSDKMoveMoneyResult> = Creator()

        class Creator : Parcelable.Creator<PartnerSDKMoveMoneyResult> {
            override fun createFromParcel(parcel: Parcel): PartnerSDKMoveMoneyResult {
                parcel.readInt()
                // Returning the object itself keeps a single instance after unparceling, so
                // callers can compare it by identity.
                return PartnerSDKMoveMoneyResult
            }

            override fun newArray(size: Int) = arrayOfNulls<PartnerSDKMoveMoneyResult?>(size)
        }
    }
}
