package com.banking.bankinglibrary.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import unnamed.SpacingTokens

// Read and write helpers for a boolean state.
fun getBooleanState(state: MutableState<Boolean>) = state.value

/**
 * Writing the value recomposes composables that read this state.
 */
fun setBooleanState(state: MutableState<Boolean>, new: Boolean) {
    state.value = new
}

// Remember-me row: a switch that carries the label for accessibility, followed by the visible label.
@OptIn(ExperimentalComposeUiApi::class)
@Preview(showBackground = true, showSystemUi = false, backgroundColor = 0x00FFFFFF)
@Composable
fun SwitchRow(
    isRememberMeEnabled: Boolean = true,
    isChecked: Boolean = false,
    labelText: String = "Remember me",
    onCheckedChange: ((Boolean) -> Unit) = {},
) {
    // Nothing is drawn when remember-me is disabled or the label is empty, so the switch never
    // gets an empty content description with no visible text beside it.
    if (!isRememberMeEnabled || labelText.isEmpty()) return

    Row(
        modifier = Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Width is set before the start padding, so the 18dp padding comes out of the 34dp,
        // leaving 16dp for the switch itself.
        Switch(
            modifier = Modifier
                .width(34.dp)
                .height(SpacingTokens.space24)
                .padding(start = 18.dp)
                .semantics(mergeDescendants = true) {
                    // The visible Text below is hidden from accessibility, so this is the only
                    // place the label is announced; changing one side without the other makes it
                    // read twice or not at all.
                    contentDescription = labelText
                    this.role = Role.Switch
                },
            checked = isChecked,
            colors = SwitchDefaults.colors(
                checkedTrackColor = MaterialTheme.colors.primary,
                uncheckedThumbColor = Color(0xFF5B5B5B),
                uncheckedTrackColor = Color.Transparent,
                uncheckedBorderColor = Color(0xFF5B5B5B),
            ),
            onCheckedChange = onCheckedChange,
            thumbContent = if (isChecked) {
                {
                    // The check mark is decorative, so it has no description; the checked state is
                    // conveyed through the switch role.
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                    )
                }
            } else null
        )
        Spacer(modifier = Modifier.width(SpacingTokens.space24))
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .semantics {
                    // The switch already announces the label.
                    invisibleToUser()
                },
            text = labelText,
            color = Color(0xFF212121),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle2
        )
    }
}
