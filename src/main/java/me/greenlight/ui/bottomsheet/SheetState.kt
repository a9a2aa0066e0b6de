/*
 * Wraps a Material SwipeableState for the sheet and supplies a Saver that persists only the
 * current SheetValue.
 */
package me.greenlight.ui.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.saveable.Saver

@OptIn(ExperimentalMaterialApi::class)
class SheetState(
    val skipPartiallyExpanded: Boolean,
    initialValue: SheetValue = SheetValue.HIDDEN,
    confirmValueChange: (SheetValue) -> Boolean = { true },
) {
    // confirmValueChange is passed as confirmStateChange, so it can veto a state change before it
    // is applied.
    val swipeableState = SwipeableState(
        initialValue = initialValue,
        confirmStateChange = confirmValueChange
    )

    companion object {
        // Only currentValue is saved, so skipPartiallyExpanded and the callback must be passed in
        // again to rebuild the state on restore.
        fun Saver(skipPartiallyExpanded: Boolean, confirmPositionChange: (SheetValue) -> Boolean): Saver<SheetState, SheetValue> =
            Saver(
                save = { sheetState -> sheetState.swipeableState.currentValue },
                restore = { savedValue -> SheetState(skipPartiallyExpanded, savedValue, confirmPositionChange) }
            )
    }
}
