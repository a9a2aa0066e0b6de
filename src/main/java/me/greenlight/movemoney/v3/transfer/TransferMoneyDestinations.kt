/*
 * Declares the transfer-flow navigation destinations as thin composables that pass their
 * navigators and arguments on to the shared screens. Screens that return a value take a
 * ResultBackNavigator typed to their result, and that value is delivered to the destination that
 * opened them.
 */
package me.greenlight.movemoney.v3.transfer

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator

import me.greenlight.movemoney.ui.addnote.AddNoteScreen
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountScreen
import me.greenlight.movemoney.ui.picture.AddPictureScreen
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.util.openUrlOrShowErrorToast
import me.greenlight.movemoney.v3.transfer.selectaccount.SelectTransferAccountResult
import me.greenlight.movemoney.v3.transfer.selectaccount.SelectTransferAccountScreen
import me.greenlight.platform.foundation.compose.LocalToaster

@TransferMoneyNavGraph
@Destination
@Composable
fun TransferMoneyEnterAmountScreen(resultBackNavigator: ResultBackNavigator<EnterAmountResult>) {
    // The owner can be absent, and then the plain back action does nothing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val context = LocalContext.current
    val toaster = LocalToaster.current

    // There are two ways out: navigateBackWithResult hands the entered amount back to the caller,
    // while navigateBack performs a system back with no result. A failed URL open shows a toast
    // tagged with this screen's name.
    EnterAmountScreen(
        modifier = Modifier.fillMaxSize(),
        navigateBackWithResult = {
            resultBackNavigator.navigateBack(it)
        },
        navigateBack = {
            onBackPressedDispatcher?.onBackPressed()
        },
        onOpenUrl = {
            context.openUrlOrShowErrorToast(it, toaster, "TransferMoneyEnterAmountScreen")
        },
    )
}

@TransferMoneyNavGraph
@Composable
@Destination
fun TransferMoneySelectAccountScreen(
    navigator: ResultBackNavigator<SelectTransferAccountResult>, // if you don't use the results, you can just pass the DestinationsNavigator
    modifier: Modifier = Modifier, // standard Composable API, should default to Modifier
) {
    SelectTransferAccountScreen(navigator, modifier)
}

/**
 * When the caller passes no values, the note screen starts empty and caps the note at 140
 * characters.
 */
@TransferMoneyNavGraph
@Composable
@Destination
fun TransferMoneyAddNoteScreen(
    navigator: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<AddNoteScreenResult>,
    note: String = "",
    maxCharacters: Int = 140,
) {
    AddNoteScreen(navigator, resultBackNavigator, note, maxCharacters)
}

/**
 * Forwards the result navigator and modifier unchanged, so the picture result returns to whichever
 * destination opened this screen.
 */
@TransferMoneyNavGraph
@Composable
@Destination
fun TransferMoneyAddPictureScreen(navigator: ResultBackNavigator<AddPictureScreenResult>, modifier: Modifier = Modifier) {
    AddPictureScreen(navigator, modifier)
}
