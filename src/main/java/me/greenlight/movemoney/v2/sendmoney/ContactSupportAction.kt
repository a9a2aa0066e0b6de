/*
 * Callable that opens the contact support route through Navigation, passing an empty Bundle as
 * arguments.
 */
package me.greenlight.movemoney.v2.sendmoney

import android.os.Bundle
import me.greenlight.platform.foundation.Navigation

internal class ContactSupportAction(private val navigation: Navigation): () -> Unit {
    override fun invoke() {
        navigation.navigate("fundsin:contact_support", Bundle.EMPTY)
    }
}
