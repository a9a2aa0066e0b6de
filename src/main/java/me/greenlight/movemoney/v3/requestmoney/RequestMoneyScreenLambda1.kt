package me.greenlight.movemoney.v3.requestmoney

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.d_2
import com.ramcosta.composedestinations.scope.a_2
import me.greenlight.movemoney.destinations.RequestMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.RequestMoneyAddPictureScreenDestination
import me.greenlight.movemoney.destinations.RequestMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.RequestMoneySelectAccountScreenDestination
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.v2.selectaccount.SelectAccountResult

// Destination content: hands the screen its navigation and the result recipients of its sub-screens
internal val requestMoneyScreenContent: @Composable a_2<Unit>.() -> Unit = {
    val navigator = this.e()
    val close = this.c()
    val entryEnterAmountResult = d_2.d(this.a(), RequestMoneyEnterAmountScreenDestination::class.java, EnterAmountResult::class.java)
    val entrySelectAccountResult = d_2.d(this.a(), RequestMoneySelectAccountScreenDestination::class.java, SelectAccountResult::class.java)
    val entryAddNoteResult = d_2.d(this.a(), RequestMoneyAddNoteScreenDestination::class.java, AddNoteScreenResult::class.java)
    val entryAddPictureResult = d_2.d(this.a(), RequestMoneyAddPictureScreenDestination::class.java, AddPictureScreenResult::class.java)
    RequestMoneyScreen(
        navigator = navigator,
        navController = close,
        enterAmountResultRecipient = entryEnterAmountResult,
        selectAccountResultRecipient = entrySelectAccountResult,
        addNoteResultRecipient = entryAddNoteResult,
        addPictureResultRecipient = entryAddPictureResult
    )
}
