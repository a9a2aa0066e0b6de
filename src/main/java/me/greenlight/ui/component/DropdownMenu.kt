package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object DropdownMenu {

    /**
     * Label and value are separate so a shown label can differ from the underlying value.
     */
    interface DropdownMenuItem {
        val dropdownLabelValue: String
        val dropdownItemValue: String
    }

    /**
     * The label always equals the value, so two items with the same value compare equal.
     */
    data class SimpleDropdownMenuItem(override val dropdownItemValue: String) : DropdownMenuItem {
        override val dropdownLabelValue: String = dropdownItemValue
    }

    data class ComplexDropdownMenuItem(
        override val dropdownLabelValue: String,
        override val dropdownItemValue: String,
    ) : DropdownMenuItem

    /**
     * invoke lets callers write DropdownMenu(...) like a function call; every argument is passed
     * through unchanged.
     */
    @Composable
    operator fun invoke(
        label: String,
        items: List<DropdownMenuItem>,
        onItemClicked: (DropdownMenuItem) -> Unit,
        modifier: Modifier = Modifier,
        hasError: Boolean = false,
        errorMessage: String? = null,
    ) {

        DropdownMenuImpl(
            label = label,
            items = items,
            hasError = hasError,
            errorMessage = errorMessage,
            onItemClicked = onItemClicked,
            modifier = modifier,
        )
    }
}
