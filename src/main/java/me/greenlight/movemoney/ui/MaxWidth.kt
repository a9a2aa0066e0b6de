package me.greenlight.movemoney.ui

import me.greenlight.ui.bottomsheet.BottomSheetMaxWidth

/**
 * Widest the money movement screens' content grows (widthIn(max = MAX_WIDTH)); on wider screens it
 * is centred. The same cap as the design system's bottom sheets.
 */
val MAX_WIDTH = BottomSheetMaxWidth
