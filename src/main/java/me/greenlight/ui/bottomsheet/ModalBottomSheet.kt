/*
 * Draws a modal bottom sheet in a focusable popup over a dimmed scrim, with its vertical position
 * driven by the swipeable state inside [sheetState]. Until the sheet has been measured, its only
 * anchor is hidden, below the screen. Once onSizeChanged reports its height, the anchors are
 * rebuilt from that height and the container height, and an effect animates the sheet open. A
 * second effect watches the value the sheet settles at. The scrim tap, the popup's own dismiss
 * request and a return to hidden all end in the same [onDismissRequest].
 */
package me.greenlight.ui.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlin.math.roundToInt

/**
 * A modal sheet drawn over the screen from the bottom. It opens when composed, follows [sheetState]
 * (swiping it down or animating it to [SheetValue.HIDDEN] closes it) and calls [onDismissRequest]
 * once it is closed, on a tap outside it or on back.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The offset, the anchors and the settled value used below all come from this one state
    // object.
    val swipeableState = sheetState.swipeableState
    // Focusable, so the popup takes key input and reports a back press through onDismissRequest.
    Popup(onDismissRequest = onDismissRequest, properties = PopupProperties(focusable = true)) {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            // Anchors are pixel offsets of the sheet's top from the container's top, so an offset
            // of fullHeight puts the sheet just below the visible area.
            val fullHeight = with(LocalDensity.current) { maxHeight.toPx() }
            // Null until the first layout of the sheet; writing it from onSizeChanged recomposes
            // this block with the real anchors.
            var sheetHeight by remember { mutableStateOf<Float?>(null) }
            // The scrim is drawn under the sheet and fills the popup. A tap on it calls
            // onDismissRequest directly, without first animating the sheet down, and indication =
            // null means no ripple is shown.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.32f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismissRequest
                    )
            )
            // A local copy lets the nullable state be smart-cast in the branches below and be used
            // as the effect key.
            val height = sheetHeight
            // Before measurement there is only the hidden anchor, so the sheet rests off-screen
            // and cannot be dragged into view.
            val anchors = if (height == null) {
                mapOf(fullHeight to SheetValue.HIDDEN)
            } else {
                buildMap {
                    put(fullHeight, SheetValue.HIDDEN)
                    // The partial stop exists only for a sheet taller than half the container.
                    // With a container of 2000px and a sheet of 1200px, the anchors are 2000
                    // hidden, 1000 partial and 800 expanded; a sheet of 800px gives only 2000
                    // hidden and 1200 expanded.
                    if (!sheetState.skipPartiallyExpanded && height > fullHeight / 2) {
                        put(fullHeight / 2, SheetValue.PARTIALLY_EXPANDED)
                    }
                    // A sheet taller than the container gets offset 0, with its top at the top
                    // edge. A zero-height sheet gets the same key as hidden, so expanded replaces
                    // hidden in the map.
                    put(maxOf(fullHeight - height, 0f), SheetValue.EXPANDED)
                }
            }
            Column(
                Modifier
                    .align(Alignment.TopCenter)
                    .widthIn(max = BottomSheetMaxWidth)
                    .fillMaxWidth()
                    .offset { IntOffset(0, swipeableState.offset.value.roundToInt()) }
                    .swipeable(
                        state = swipeableState,
                        anchors = anchors,
                        orientation = androidx.compose.foundation.gestures.Orientation.Vertical
                    )
                    .onSizeChanged { sheetHeight = it.height.toFloat() }
                    .background(Color.White, RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)),
                content = content
            )
            // Opens the sheet once its height is known.
            LaunchedEffect(height) {
                if (height != null) {
                    // The chosen target mirrors the anchor condition above, so partially expanded
                    // is requested only when that anchor exists.
                    swipeableState.animateTo(
                        if (sheetState.skipPartiallyExpanded || height <= fullHeight / 2) SheetValue.EXPANDED
                        else SheetValue.PARTIALLY_EXPANDED
                    )
                }
            }
            // Once it has been open, settling hidden again ends the sheet.
            var opened by remember { mutableStateOf(false) }
            // Keyed on the settled value, so the effect runs again each time the sheet comes to
            // rest at a new anchor.
            LaunchedEffect(swipeableState.currentValue) {
                // On the first run the sheet is still hidden, before it opens; opened is false
                // then, which keeps the sheet from dismissing itself at once.
                if (swipeableState.currentValue != SheetValue.HIDDEN) opened = true
                else if (opened) onDismissRequest()
            }
        }
    }
}
