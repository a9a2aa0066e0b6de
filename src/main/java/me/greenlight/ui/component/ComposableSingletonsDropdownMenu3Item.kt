package me.greenlight.ui.component

/**
 * ComposableSingletonsDropdownMenu3 passes this as its item handler.
 */
internal object ComposableSingletonsDropdownMenu3Item {
    // Selecting an item does nothing.
    operator fun invoke(dropdownMenuItem: DropdownMenu.DropdownMenuItem) {
    }
}
