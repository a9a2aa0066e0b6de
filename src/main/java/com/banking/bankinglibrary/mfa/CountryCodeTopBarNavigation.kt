/*
 * Draws the close icon button in the country code sheet's top bar row and wires its click to
 * CountryCodeTopBarHideOnClick, so a press hides the sheet asynchronously in the given scope.
 */
package com.banking.bankinglibrary.mfa

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

import kotlinx.coroutines.CoroutineScope

@Composable
fun RowScope.CountryCodeTopBarNavigation(
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    // A new handler object is created on every recomposition, and the icon gets a null content
    // description, so it has no accessibility label of its own.
    IconButton(
        onClick = CountryCodeTopBarHideOnClick(scope, sheetState),
        content = {
            Icon(
                Icons.Default.Close,
                null
            )
        }
    )
}
