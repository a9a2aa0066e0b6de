/*
 * Holds the screen state: a loading type and an optional next deeplink.
 */
package me.greenlight.partner.ui.setup

internal data class SetUpState(
  val loadingTypeId: String,
  val nextDeeplink: String? = null
)
