/*
 * No-argument callback that sends the user to the contact support destination through Navigation,
 * with no arguments.
 */
package me.greenlight.movemoney.v3.requestmoney

import android.os.Bundle
import kotlin.jvm.internal.Lambda
import me.greenlight.platform.foundation.Navigation

private class ContactSupportAction(
  private val navigation: Navigation,
) : Lambda<Unit>(0),
  Function0<Unit> {
  override fun invoke() {
    // Bundle.EMPTY is a shared, immutable empty instance, so no Bundle is allocated per call.
    Bundle.EMPTY
      .let { navigation.navigate("fundsin:contact_support", it) }
  }
}
