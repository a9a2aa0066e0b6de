/*
 * Turns a password-visibility flag into an eye icon composable in two forms: a public function
 * that reads a shared MutableState, and a private class that holds a fixed Boolean. Both use the
 * same description string and tint.
 */
package com.banking.bankinglibrary.login

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.utils.Utils

/**
 * Icon
 *
 * @param passwordVisible Visibility Boolean toggle state property
 *
 * @return Composable
 */
fun PasswordVisibilityIcon(
    passwordVisible: MutableState<Boolean>
): @Composable () -> Unit {

    // Composable
    return {
        // Reading passwordVisible.value inside the lambda lets recomposition follow the toggled
        // state: true picks the open eye, false the crossed-out one.
        val (icon, iconDescription) = if (passwordVisible.value)
            Pair(
                Icons.Default.Visibility,
                Utils.getString(R.string.password_show_hide_toggle)
            )
        else Pair(
            Icons.Default.VisibilityOff,
            Utils.getString(R.string.password_show_hide_toggle)
        )

        Icon(
            imageVector = icon,
            contentDescription = iconDescription,
            tint = Color(0x8A000000)
        )
    }


}

private class PasswordVisibilityIcon(
    private val isPasswordVisible: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val passwordToggleIcon: Pair<ImageVector, String> = if (isPasswordVisible) {
            // This mapping is the reverse of the function above: true shows the crossed-out eye,
            // false the open one. The flag is fixed at construction, so changing the icon needs a
            // new instance.
            Icons.Default.VisibilityOff to Utils.getString(R.string.password_show_hide_toggle)
        } else {
            Icons.Default.Visibility to Utils.getString(R.string.password_show_hide_toggle)
        }
        Icon(
            imageVector = passwordToggleIcon.first,
            contentDescription = passwordToggleIcon.second,
            tint = Color(0x8A000000),
        )
    }
}
