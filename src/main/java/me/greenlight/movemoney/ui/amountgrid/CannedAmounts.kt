package me.greenlight.movemoney.ui.amountgrid

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * The fixed amount tiles of the amount grid; callers add the Custom ("Other") tile after them.
 */
val cannedAmounts: PersistentList<SelectableAmount> = persistentListOf(
    SelectableAmount.Five,
    SelectableAmount.Ten,
    SelectableAmount.Fifteen,
    SelectableAmount.Twenty,
    SelectableAmount.Fifty,
)
