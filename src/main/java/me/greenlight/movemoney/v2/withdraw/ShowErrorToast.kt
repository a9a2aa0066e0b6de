/*
 * Withdraw UI event for an error toast whose message is a literal string or a string resource id,
 * resolved to text when read in composition.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.res.stringResource

@Immutable
class ShowErrorToast private constructor(
  private val message: String?,
  @StringRes private val messageResId: Int?
) : WithdrawUiEvent() {

  constructor(message: String) : this(message = message, messageResId = null)

  constructor(@StringRes messageResId: Int) : this(message = null, messageResId = messageResId)

  /**
   * The private constructor is reached only through the two constructors above, so exactly one
   * field is non-null and the !! runs only when no literal was given.
   */
  @Composable
  fun message(): String = message ?: stringResource(messageResId!!)
}
