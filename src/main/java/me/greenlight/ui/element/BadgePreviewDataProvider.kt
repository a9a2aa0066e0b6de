/*
 * Feeds badge preview cases to Compose tooling, which renders one preview per value. The values
 * run in four groups by name (neutral, positive, negative, warning), with six cases each, 24 in
 * all. Each group has three Base cases: no icon and enabled, Icon.CheckCircle and enabled, and
 * Icon.CheckCircle and disabled. It then has three Avatar cases: Sam and T enabled, empty names
 * enabled, and Sam and T disabled. This way every name is shown enabled and disabled, both with an
 * icon and with initials.
 */
package me.greenlight.ui.element

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Has no constructor arguments, so the preview tooling can create it from the class reference.
 * Because the sequence mixes both sealed variants, a preview that takes BadgePreviewData has to
 * handle Base and Avatar.
 */
internal class BadgePreviewDataProvider : PreviewParameterProvider<BadgePreviewData> {
  /**
   * Being a getter, it is rebuilt on each read. Within a group only the text tells some cases
   * apart. For example, "Positive With Icon" and "Positive disabled" both use Icon.CheckCircle and
   * differ only in enabled. The No Name Avatar cases pass empty strings rather than null, so no
   * case here has null first or last names.
   */
  override val values: Sequence<BadgePreviewData>
    get() = sequenceOf(
      BadgePreviewData.Base(
        name = "neutral",
        text = "Neutral",
        icon = null,
        enabled = true,
      ),
      BadgePreviewData.Base(
        name = "neutral",
        text = "Neutral With Icon",
        icon = Icon.CheckCircle,
        enabled = true,
      ),
      BadgePreviewData.Base(
        name = "neutral",
        text = "Neutral disabled",
        icon = Icon.CheckCircle,
        enabled = false,
      ),
      BadgePreviewData.Avatar(
        name = "neutral",
        text = "Neutral Avatar",
        firstName = "Sam",
        lastName = "T",
        enabled = true,
      ),
      BadgePreviewData.Avatar(
        name = "neutral",
        text = "Neutral Avatar No Name",
        firstName = "",
        lastName = "",
        enabled = true,
      ),
      BadgePreviewData.Avatar(
        name = "neutral",
        text = "Neutral Avatar Disabled",
        firstName = "Sam",
        lastName = "T",
        enabled = false,
      ),
      BadgePreviewData.Base(
        name = "positive",
        text = "Positive",
        icon = null,
        enabled = true,
      ),
      BadgePreviewData.Base(
        name = "positive",
        text = "Positive With Icon",
        icon = Icon.CheckCircle,
        enabled = true,
      ),
      BadgePreviewData.Base(
        name = "positive",
        text = "Positive disabled",
        icon = Icon.CheckCircle,
        enabled = false,
      ),
      BadgePreviewData.Avatar(
        name = "positive",
        text = "Positive Avatar",
        firstName = "Sam",
        lastName = "T",
        enabled = true,
      ),
      BadgePreviewData.Avatar(
        name = "positive",
        text = "Positive Avatar No Name",
        firstName = "",
        lastName = "",
        enabled = true,
      ),
      BadgePreviewData.Avatar(
        name = "positive",
        text = "Positive Avatar Disabled",
        firstName = "Sam",
        lastName = "T",
        enabled = false,
      ),
      BadgePreviewData.Base(
        name = "negative",
        text = "Negative",
        icon = null,
        enabled = true,
      ),
      BadgePreviewData.Base(
        name = "negative",
        text = "Negative With Icon",
        icon = Icon.CheckCircle,
        enabled = true,
      ),
      BadgePreviewData.Base(
        name = "negative",
        text = "Negative disabled",
        icon = Icon.CheckCircle,
        enabled = false,
      ),
      BadgePreviewData.Avatar(
        name = "negative",
        text = "Negative Avatar",
        firstName = "Sam",
        lastName = "T",
        enabled = true,
      ),
      BadgePreviewData.Avatar(
        name = "negative",
        text = "Negative Avatar No Name",
        firstName = "",
        lastName = "",
        enabled = true,
      ),
      BadgePreviewData.Avatar(
        name = "negative",
        text = "Negative Avatar Disabled",
        firstName = "Sam",
        lastName = "T",
        enabled = false,
      ),
      BadgePreviewData.Base(
        name = "warning",
        text = "Warning",
        icon = null,
        enabled = true,
      ),
      BadgePreviewData.Base(
        name = "warning",
        text = "Warning With Icon",
        icon = Icon.CheckCircle,
        enabled = true,
      ),
      BadgePreviewData.Base(
        name = "warning",
        text = "Warning disabled",
        icon = Icon.CheckCircle,
        enabled = false,
      ),
      BadgePreviewData.Avatar(
        name = "warning",
        text = "Warning Avatar",
        firstName = "Sam",
        lastName = "T",
        enabled = true,
      ),
      BadgePreviewData.Avatar(
        name = "warning",
        text = "Warning Avatar No Name",
        firstName = "",
        lastName = "",
        enabled = true,
      ),
      BadgePreviewData.Avatar(
        name = "warning",
        text = "Warning Avatar Disabled",
        firstName = "Sam",
        lastName = "T",
        enabled = false,
      ),
    )
}
