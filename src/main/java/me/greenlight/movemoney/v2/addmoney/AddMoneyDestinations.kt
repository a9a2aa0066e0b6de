/*
 * Two add-money navigation destinations, each wrapping a shared screen. Each hands the screen's
 * chosen value back to the previous destination through a typed ResultBackNavigator. The
 * enter-amount screen also gets a plain back action, through the activity's back dispatcher, and
 * opens web links through the platform navigation.
 */
package me.greenlight.movemoney.v2.addmoney

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import me.greenlight.movemoney.NavGraphs
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountScreen
import me.greenlight.movemoney.util.openWebUrl
import me.greenlight.movemoney.v2.selectaccount.SelectAccountResult
import me.greenlight.movemoney.v2.selectaccount.SelectAccountScreen
import me.greenlight.platform.foundation.compose.LocalNavigation

@AddMoneyNavGraph
@Destination
@Composable
fun AddMoneyEnterAmountScreen(
    resultBackNavigator: ResultBackNavigator<EnterAmountResult>
) {
    // When no dispatcher owner is provided this is null, and the plain back action then does
    // nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val navigation = LocalNavigation.current
    // navigateBackWithResult pops with an EnterAmountResult, while navigateBack only triggers
    // system back and delivers no result.
    EnterAmountScreen(
        navigateBackWithResult = {
            resultBackNavigator.navigateBack(it)
        },
        navigateBack = { backDispatcher?.onBackPressed() },
        onOpenUrl = { url -> navigation.openWebUrl(url) },
        modifier = Modifier.fillMaxSize()
    )
}

@AddMoneyNavGraph
@Destination
@Composable
fun AddMoneySelectAccountScreen(
    navigator: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<SelectAccountResult>
) {
    // The add-money graph route goes to SelectAccountScreen along with the navigator, and the
    // selection returns through resultBackNavigator rather than a bare pop.
    SelectAccountScreen(
        navigator = navigator,
        route = NavGraphs.addMoney.route,
        navigateBack = {
            resultBackNavigator.navigateBack(it)
        }
    )
}
