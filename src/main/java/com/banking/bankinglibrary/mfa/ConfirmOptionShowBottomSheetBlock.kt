/*
 * Suspending wrapper that shows the given modal bottom sheet, so it must run inside a coroutine,
 * as ConfirmOptionShowBottomSheet does.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.material.ModalBottomSheetState

class ConfirmOptionShowBottomSheetBlock(
    val bottomSheetState: ModalBottomSheetState
) {
    suspend fun invoke() {
        bottomSheetState.show()
    }
}
