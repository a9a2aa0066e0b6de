/*
 * Click handler for the country code top bar that launches a coroutine in the given scope and
 * hides the sheet through CountryCodeTopBarHideBlock.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CountryCodeTopBarHideOnClick(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) :
    () -> Unit {
    override fun invoke() {
        scope.launch {
            CountryCodeTopBarHideBlock(sheetState).invoke()
        }
    }

}
