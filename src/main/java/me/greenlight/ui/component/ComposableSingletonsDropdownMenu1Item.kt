package me.greenlight.ui.component

/**
 * ComposableSingletonsDropdownMenu1 passes this as its item handler.
 */
internal object ComposableSingletonsDropdownMenu1Item {
    // Selecting an item does nothing.
    operator fun invoke(dropdownMenuItem: DropdownMenu.DropdownMenuItem) {
    }
}
