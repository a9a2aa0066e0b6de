/*
 * Converts a nullable SelectAccountScreenArgs navigation argument between route strings and
 * Parcelable storage. The injected serializer is typed to the args class, so route parsing needs
 * no cast. Null travels as a fixed marker, and Bundle and SavedStateHandle hold the args object
 * itself.
 */
package me.greenlight.movemoney.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import me.greenlight.movemoney.v2.selectaccount.SelectAccountScreenArgs

class SelectAccountScreenArgsNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<SelectAccountScreenArgs>,
) : DestinationsNavType<SelectAccountScreenArgs?>() {
    /**
     * Checking for the null marker first means the serializer is never asked to parse it.
     */
    override fun parseValue(value: String): SelectAccountScreenArgs? {
        return if (value == "\u0002null\u0003") {
            null
        } else {
            stringSerializer.fromRouteString(value)
        }
    }

    override fun put(bundle: Bundle, key: String, value: SelectAccountScreenArgs?) {
        bundle.putParcelable(key, value)
    }

    override fun serializeValue(value: SelectAccountScreenArgs?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            // Non-null args are serialized and then route-encoded, unlike the null marker, which
            // is already in encoded form.
            encodeForRoute(stringSerializer.toRouteString(value))
        }
    }

    override fun get(bundle: Bundle, key: String): SelectAccountScreenArgs? {
        // The element type is inferred from the return type, and a missing key gives null.
        return bundle.getParcelable(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): SelectAccountScreenArgs? {
        return savedStateHandle[key]
    }
}
