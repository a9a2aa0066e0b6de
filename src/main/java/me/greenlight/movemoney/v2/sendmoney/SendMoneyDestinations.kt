/*
 * Defines the destinations of the send-money navigation graph. Each one wraps a shared screen and
 * connects it to the navigation tools that Compose Destinations injects. Screens that produce a
 * value return it to the previous destination through a typed ResultBackNavigator.
 */
package me.greenlight.movemoney.v2.sendmoney

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import me.greenlight.movemoney.NavGraphs
import me.greenlight.movemoney.ui.addnote.AddNoteScreen
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountScreen
import me.greenlight.movemoney.ui.picture.AddPictureScreen
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.util.openWebUrl
import me.greenlight.movemoney.v2.selectaccount.SelectAccountResult
import me.greenlight.movemoney.v2.selectaccount.SelectAccountScreen
import me.greenlight.platform.foundation.compose.LocalNavigation

@Composable
@SendMoneyNavGraph
fun SendMoneySelectAccountScreen(
    navigator: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<SelectAccountResult>,
) {
    // The send-money graph's route is passed to the screen. The navigateBack lambda returns the
    // chosen SelectAccountResult to the calling destination.
    SelectAccountScreen(
        navigator = navigator,
        route = NavGraphs.sendMoney.route,
        navigateBack = { resultBackNavigator.navigateBack(it) }
    )
}

@Composable
@SendMoneyNavGraph
fun SendMoneyEnterAmountScreen(
    resultBackNavigator:  ResultBackNavigator<EnterAmountResult>
) {
    // The owner can be null, and then a plain back press does nothing. Going back through the
    // dispatcher runs any registered back callbacks and delivers no result, which sets it apart
    // from navigateBackWithResult.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val navigation = LocalNavigation.current
    EnterAmountScreen(
        modifier = Modifier.fillMaxSize(),
        navigateBackWithResult = { resultBackNavigator.navigateBack(it) },
        navigateBack = { backDispatcher?.onBackPressed() },
        onOpenUrl = { url -> navigation.openWebUrl(url) }
    )
}

@Composable
@SendMoneyNavGraph
fun SendMoneyAddPictureScreen(
    navigator: ResultBackNavigator<AddPictureScreenResult>,
    modifier: Modifier = Modifier
) {
    // The result navigator is passed straight through, so AddPictureScreen itself decides when to
    // return a result.
    AddPictureScreen(
        navigator = navigator,
        modifier = modifier
    )
}

@Composable
@SendMoneyNavGraph
fun SendMoneyAddNoteScreen(
    navigator: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<AddNoteScreenResult>,
    note: String = "",
    maxCharacters: Int = 140
) {
    // The defaults are forwarded unchanged: an empty note and a 140-character limit.
    AddNoteScreen(
        navigator = navigator,
        resultBackNavigator = resultBackNavigator,
        note = note,
        maxCharacters = maxCharacters
    )
}
