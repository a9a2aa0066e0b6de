/*
 * Suspending wrapper that hides the given modal bottom sheet, so callers must run it from a
 * coroutine.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.material.ModalBottomSheetState

class CountryCodeRowHideBlock (
    val sheetState: ModalBottomSheetState
) {
    suspend fun invoke() {
        sheetState.hide()
    }
}
