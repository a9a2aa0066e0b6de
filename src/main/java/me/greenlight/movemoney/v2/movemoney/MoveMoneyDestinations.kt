/*
 * Declares four Compose destinations in the move-money navigation graph. Each is a thin wrapper
 * that passes its injected navigators to a shared screen composable. Each screen hands its outcome
 * back to the previous destination through a typed ResultBackNavigator instead of shared state.
 * Only the amount screen reads composition locals, for the system back dispatcher and for opening
 * web URLs.
 */
package me.greenlight.movemoney.v2.movemoney

import androidx.compose.foundation.layout.fillMaxSize
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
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

@MoveMoneyNavGraph
@Composable
fun MoveMoneySelectAccountScreen(
    navigator: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<SelectAccountResult>,
) {
    // Passing the move-money graph route scopes account selection to this graph, and the chosen
    // account is returned through the result navigator.
    SelectAccountScreen(
        navigator = navigator,
        route = NavGraphs.moveMoney.route,
        navigateBack = { resultBackNavigator.navigateBack(it) },
    )
}

@MoveMoneyNavGraph
@Composable
fun MoveMoneyEnterAmountScreen(
    resultBackNavigator: ResultBackNavigator<EnterAmountResult>,
) {
    // The dispatcher owner can be absent, in which case a plain back press does nothing while
    // returning a result still works.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val nav = LocalNavigation.current
    EnterAmountScreen(
        modifier = Modifier.fillMaxSize(),
        navigateBackWithResult = resultBackNavigator::navigateBack,
        navigateBack = { backDispatcher?.onBackPressed() },
        onOpenUrl = nav::openWebUrl,
    )
}

@MoveMoneyNavGraph
@Composable
fun MoveMoneyAddPictureScreen(
    navigator: ResultBackNavigator<AddPictureScreenResult>,
    modifier: Modifier = Modifier,
) {
    AddPictureScreen(navigator = navigator, modifier = modifier)
}

@MoveMoneyNavGraph
@Composable
fun MoveMoneyAddNoteScreen(
    navigator: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<AddNoteScreenResult>,
    note: String = "",
    maxCharacters: Int = 140,
) {
    // If the navigation arguments omit them, the note starts empty and is limited to 140
    // characters.
    AddNoteScreen(
        navigator = navigator,
        resultBackNavigator = resultBackNavigator,
        note = note,
        maxCharacters = maxCharacters,
    )
}
