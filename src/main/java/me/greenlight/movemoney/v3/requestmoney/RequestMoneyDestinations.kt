/*
 * Declares the four composable destinations of the request-money navigation graph. Each one wraps
 * a shared screen for entering an amount, choosing an account, adding a note or adding a picture,
 * and passes the screen's outcome back to the previous destination through a typed
 * ResultBackNavigator.
 */
package me.greenlight.movemoney.v3.requestmoney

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

@RequestMoneyNavGraph
@Composable
fun RequestMoneyEnterAmountScreen(
    resultBackNavigator: ResultBackNavigator<EnterAmountResult>,
) {
    // The owner can be absent, which makes the dispatcher null; a plain back then does nothing
    // rather than crash.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Taken from the composition so that links inside the amount screen open through the app's
    // shared navigation.
    val navigation = LocalNavigation.current
    EnterAmountScreen(
        modifier = Modifier.fillMaxSize(),
        navigateBackWithResult = { result ->
            resultBackNavigator.navigateBack(result = result)
        },
        // Leaving the amount entry goes through the system back dispatcher
        navigateBack = {
            backDispatcher?.onBackPressed()
        },
        onOpenUrl = navigation::openWebUrl
    )
}


@RequestMoneyNavGraph
@Composable
fun RequestMoneySelectAccountScreen(
    navigator: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<SelectAccountResult>,
) {
    // The shared account screen gets this graph's route; its result goes back to the caller
    // unchanged.
    SelectAccountScreen(
        navigator = navigator,
        route = NavGraphs.requestMoney.route,
        navigateBack = { result ->
            resultBackNavigator.navigateBack(result)
        }
    )
}

/**
 * Opened without arguments, the screen starts with an empty note and a 140-character limit; both
 * pass through unchanged.
 */
@RequestMoneyNavGraph
@Composable
fun RequestMoneyAddNoteScreen(
    navigator: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<AddNoteScreenResult>,
    note: String = "",
    maxCharacters: Int = 140,
){
    AddNoteScreen(
        navigator = navigator,
        resultBackNavigator = resultBackNavigator,
        note = note,
        maxCharacters = maxCharacters
    )
}


@RequestMoneyNavGraph
@Composable
fun RequestMoneyAddPictureScreen(
    navigator: ResultBackNavigator<AddPictureScreenResult>,
    modifier: Modifier = Modifier
){
    // The result navigator is this screen's only navigation handle.
    AddPictureScreen(
        navigator = navigator,
        modifier = modifier,
    )
}
