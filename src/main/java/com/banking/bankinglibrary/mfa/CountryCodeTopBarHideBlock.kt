/*
 * Suspending wrapper that hides the sheet for the top bar's close action, launched by
 * CountryCodeTopBarHideOnClick.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.material.ModalBottomSheetState

class CountryCodeTopBarHideBlock (
    val sheetState: ModalBottomSheetState
) {
    suspend fun invoke() {
        sheetState.hide()
    }
}
