package me.greenlight.movemoney.v3.requestmoney

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import me.greenlight.movemoney.destinations.RequestMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.RequestMoneyAddPictureScreenDestination
import me.greenlight.movemoney.destinations.RequestMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.RequestMoneySelectAccountScreenDestination
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.v2.selectaccount.SelectAccountResult

// Destination content: hands the screen its navigation and the result recipients of its sub-screens
internal val requestMoneyScreenContent: @Composable DestinationScope<Unit>.() -> Unit = {
    val navigator = this.destinationsNavigator
    val close = this.navController
    val entryEnterAmountResult = resultRecipient<RequestMoneyEnterAmountScreenDestination, EnterAmountResult>()
    val entrySelectAccountResult = resultRecipient<RequestMoneySelectAccountScreenDestination, SelectAccountResult>()
    val entryAddNoteResult = resultRecipient<RequestMoneyAddNoteScreenDestination, AddNoteScreenResult>()
    val entryAddPictureResult = resultRecipient<RequestMoneyAddPictureScreenDestination, AddPictureScreenResult>()
    RequestMoneyScreen(
        navigator = navigator,
        navController = close,
        enterAmountResult = entryEnterAmountResult,
        accountSelectionResult = entrySelectAccountResult,
        addNoteResult = entryAddNoteResult,
        addPictureResult = entryAddPictureResult
    )
}
