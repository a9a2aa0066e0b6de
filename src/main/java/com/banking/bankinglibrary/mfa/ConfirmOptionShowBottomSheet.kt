/*
 * Click handler that launches a coroutine in the given scope to show the modal bottom sheet,
 * because ModalBottomSheetState.show suspends and a plain click callback cannot.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConfirmOptionShowBottomSheet(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ConfirmOptionShowBottomSheetBlock(
                bottomSheetState
            ).invoke()
        }
    }

}
