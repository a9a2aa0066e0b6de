/*
 * Holds either literal text or a string resource ID with format arguments, and turns it into a
 * String inside composition. Equality covers all three fields.
 */
package me.greenlight.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class UiMessage private constructor(
  private val text: String?,
  private val textResId: Int?,
  private val formatArgs: List<Any> = emptyList(),
) {
  constructor(text: String) : this(text, null)

  constructor(textResId: Int, vararg formatArgs: Any) : this(null, textResId, formatArgs.toList())

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UiMessage) return false

    if (text != other.text) return false
    if (textResId != other.textResId) return false
    if (formatArgs != other.formatArgs) return false

    return true
  }

  override fun hashCode(): Int {
    var result = text?.hashCode() ?: 0
    result = 31 * result + (textResId ?: 0)
    result = 31 * result + formatArgs.hashCode()
    return result
  }

  /**
   * Literal text is used first. Otherwise the resource constructor has set textResId, so the
   * non-null assertion holds.
   */
  @Composable fun value(): String = text ?: stringResource(textResId!!, *formatArgs.toTypedArray())
}
