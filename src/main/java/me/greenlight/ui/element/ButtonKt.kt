package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Picks a button variant from a name string and delegates to the matching Full, Small, Icon or
// IconSmall overload.
@Composable
fun Element.Button.ByName(
    name: String,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Icon? = null,
    iconPlacement: IconPlacement = IconPlacement.Leading,
    ctaAccessibilityLabel: String? = null,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    // Names must match exactly, case included. Any other string, including an empty one, renders
    // Primary.Full through the else branch rather than failing, so a misspelled name shows up only
    // as a visual difference.
    when (name) {
        "primaryFull" -> {
            // Full and Small overloads take their arguments in the same order.
            Element.Button.Primary.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "primarySmall" -> {
            Element.Button.Primary.Small(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "secondaryFull" -> {
            Element.Button.Secondary.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "secondarySmall" -> {
            Element.Button.Secondary.Small(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }

        "tertiaryFull" -> {
            Element.Button.Tertiary.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "tertiarySmall" -> {
            Element.Button.Tertiary.Small(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }

        "outlinedFull" -> {
            Element.Button.Outlined.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "outlinedSmall" -> {
            Element.Button.Outlined.Small(title, onClick, modifier, ctaAccessibilityLabel, icon,  enabled, loading)
        }

        "secondaryNegativeFull" -> {
            Element.Button.SecondaryNegative.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "secondaryNegativeSmall" -> {
            Element.Button.SecondaryNegative.Small(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }

        "tertiaryNegativeFull" -> {
            Element.Button.TertiaryNegative.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "tertiaryNegativeSmall" -> {
            Element.Button.TertiaryNegative.Small(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }

        "textNegativeFull" -> {
            Element.Button.TextNegative.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "textNegativeSmall" -> {
            Element.Button.TextNegative.Small(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
        "textFull" -> {
            // Only the Text variants receive iconPlacement. Every other name ignores it, and those
            // buttons use their own icon position.
            Element.Button.Text.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, iconPlacement, enabled, loading)
        }
        "textSmall" -> {
            Element.Button.Text.Small(title, onClick, modifier, ctaAccessibilityLabel, icon, iconPlacement, enabled, loading)
        }
        "icon" -> {
            // Icon-only buttons require an icon, so a null icon falls back to AlertTriangle rather
            // than failing. The title is not passed here, leaving ctaAccessibilityLabel as the
            // only text these variants receive.
            Element.Button.Icon(icon ?: me.greenlight.ui.element.Icon.AlertTriangle, onClick, modifier, enabled, loading, ctaAccessibilityLabel)
        }
        "iconSmall" -> {
            Element.Button.IconSmall(icon ?: me.greenlight.ui.element.Icon.AlertTriangle, onClick, modifier, enabled, loading, ctaAccessibilityLabel)
        }

        else -> {
            // Default case
            Element.Button.Primary.Full(title, onClick, modifier, ctaAccessibilityLabel, icon, enabled, loading)
        }
    }
}
