/*
 * Supplies avatar preview cases to Compose tooling, which renders one preview for each value
 * handed to a @PreviewParameter parameter. For each of the five sizes the list has a loading case,
 * then both names, first name only, last name only and no names. No entry sets a url, so every
 * case keeps the null default.
 */
package me.greenlight.ui.element

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Takes no constructor arguments, because the preview tooling creates the provider itself from its
 * class reference.
 */
internal class AvatarPreviewDataProvider : PreviewParameterProvider<AvatarPreviewData> {
  /**
   * Being a getter, each read builds a fresh sequence. Xs yields six values and each other size
   * five, 26 in all.
   */
  override val values: Sequence<AvatarPreviewData>
    get() = sequenceOf(
      // XS
      AvatarPreviewData(size = Size.Xs, state = State.Loading),
      AvatarPreviewData(size = Size.Xs, firstName = "John", lastName = "Doe"),
      AvatarPreviewData(size = Size.Xs, firstName = "John"),
      AvatarPreviewData(size = Size.Xs, lastName = "Doe"),
      AvatarPreviewData(size = Size.Xs),
      AvatarPreviewData(size = Size.Xs, url = null),
      // SM
      AvatarPreviewData(size = Size.Sm, state = State.Loading),
      AvatarPreviewData(size = Size.Sm, firstName = "John", lastName = "Doe"),
      AvatarPreviewData(size = Size.Sm, firstName = "John"),
      AvatarPreviewData(size = Size.Sm, lastName = "Doe"),
      AvatarPreviewData(size = Size.Sm),
      // MD
      AvatarPreviewData(size = Size.Md, state = State.Loading),
      AvatarPreviewData(size = Size.Md, firstName = "John", lastName = "Doe"),
      AvatarPreviewData(size = Size.Md, firstName = "John"),
      AvatarPreviewData(size = Size.Md, lastName = "Doe"),
      AvatarPreviewData(size = Size.Md),
      // LG
      AvatarPreviewData(size = Size.Lg, state = State.Loading),
      AvatarPreviewData(size = Size.Lg, firstName = "John", lastName = "Doe"),
      AvatarPreviewData(size = Size.Lg, firstName = "John"),
      AvatarPreviewData(size = Size.Lg, lastName = "Doe"),
      AvatarPreviewData(size = Size.Lg),
      // XL
      AvatarPreviewData(size = Size.XL, state = State.Loading),
      AvatarPreviewData(size = Size.XL, firstName = "John", lastName = "Doe"),
      AvatarPreviewData(size = Size.XL, firstName = "John"),
      AvatarPreviewData(size = Size.XL, lastName = "Doe"),
      AvatarPreviewData(size = Size.XL),
    )
}
