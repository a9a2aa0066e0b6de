package com.banking.bankinglibrary.login

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import unnamed.update
import com.banking.bankinglibrary.utils.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the [bottomSheetState], sets the [isMessageOfDayBannerVisible] to false and persists that the user has
 * interacted with the login message.
 */
@OptIn(ExperimentalMaterialApi::class)
private class PreLoginShowSheetAndDismiss(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val isMessageOfDayBannerVisible: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // launch returns immediately while show() suspends until the sheet animation finishes. The
        // banner is hidden and the flag saved without waiting for the sheet to open.
        scope.launch { bottomSheetState.show() }
        isMessageOfDayBannerVisible.update(false)
        PreferenceStore.putBoolean("isInteractedWithLoginMessage", true)
    }
}
