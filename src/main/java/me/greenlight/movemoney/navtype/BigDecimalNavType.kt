/*
 * Converts a nullable BigDecimal navigation argument between route strings and Bundle or
 * SavedStateHandle storage. Route strings go through the injected serializer, and a fixed marker
 * stands in for null in both directions. Saved state keeps the value as a Serializable.
 */
package me.greenlight.movemoney.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import java.math.BigDecimal
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer

class BigDecimalNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Serializable>,
) : DestinationsNavType<BigDecimal?>() {

    override fun parseValue(value: String): BigDecimal? {
        // A null argument is sent as the marker, so this check must run before the serializer sees
        // the string.
        return if (value == "\u0002null\u0003") {
            null
        } else {
            // The serializer returns a Serializable, so this cast throws ClassCastException if the
            // route holds another type.
            stringSerializer.fromRouteString(value) as BigDecimal
        }
    }

    override fun put(bundle: Bundle, key: String, value: BigDecimal?) {
        bundle.putSerializable(key, value)
    }

    override fun serializeValue(value: BigDecimal?): String {
        // The null marker is returned already encoded and is not passed through encodeForRoute.
        return if (value == null) {
            "%02null%03"
        } else {
            encodeForRoute(stringSerializer.toRouteString(value))
        }
    }

    override fun get(bundle: Bundle, key: String): BigDecimal? {
        return bundle.getSerializable(key) as BigDecimal?
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): BigDecimal? {
        return savedStateHandle[key] as BigDecimal?
    }

}
