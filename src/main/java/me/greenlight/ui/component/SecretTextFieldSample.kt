/*
 * Renders a labelled secret text field whose empty onValueChange discards each entered value.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

@ExperimentalComponent
@Composable
internal fun SecretTextFieldSample() {
    Component.TextField.Secret(
        placeholder = "Placeholder",
        textFieldLabel = "Password",
        onValueChange = {},
    )
}
