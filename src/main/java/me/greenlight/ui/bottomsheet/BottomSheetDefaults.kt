package me.greenlight.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.unit.dp

/** Default [ModalBottomSheet] side sheet max width. */
val BottomSheetMaxWidth = 640.dp

/**
 * Create a [SheetState] for a [ModalBottomSheet].
 *
 * @param skipPartiallyExpanded Whether the partially expanded state should be skipped.
 * @param confirmPositionChange Optional callback invoked to confirm or veto a pending state change.
 */
@Composable
fun rememberModalBottomSheetState(
    skipPartiallyExpanded: Boolean = false,
    confirmPositionChange: (SheetValue) -> Boolean = { true }
): SheetState {
    // Changing either argument discards the saved sheet and builds a new one, so the callback
    // should keep its identity across recompositions.
    return rememberSaveable(
        skipPartiallyExpanded, confirmPositionChange,
        saver = SheetState.Saver(
            skipPartiallyExpanded = skipPartiallyExpanded,
            confirmPositionChange = confirmPositionChange
        )
    ) {
        // A fresh sheet starts hidden. Only a restored sheet keeps its earlier position.
        SheetState(
            skipPartiallyExpanded = skipPartiallyExpanded,
            initialValue = SheetValue.HIDDEN,
            confirmValueChange = confirmPositionChange
        )
    }
}
