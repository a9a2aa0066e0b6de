/*
 * Bundles one avatar preview case: a size, a state defaulting to Data, and optional url and names.
 */
package me.greenlight.ui.element

internal data class AvatarPreviewData(
  val size: Size,
  val state: State = State.Data,
  val url: String? = null,
  val firstName: String? = null,
  val lastName: String? = null,
)
