/*
 * Models one badge preview case as either a Base badge with an optional Icon or an Avatar badge
 * with optional names. Both variants carry a name, a label text and an enabled flag.
 */
package me.greenlight.ui.element

sealed interface BadgePreviewData {
  data class Base(
    val name: String,
    val text: String,
    val icon: Icon?,
    val enabled: Boolean,
  ) : BadgePreviewData

  data class Avatar(
    val name: String,
    val text: String,
    val firstName: String?,
    val lastName: String?,
    val enabled: Boolean,
  ) : BadgePreviewData
}
