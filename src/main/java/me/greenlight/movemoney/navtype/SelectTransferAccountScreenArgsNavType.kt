/*
 * Converts a nullable SelectTransferAccountScreenArgs navigation argument between route strings
 * and saved state. Routes use the injected serializer, which is typed to the args class so no cast
 * is needed, and a fixed marker stands for null. Bundle and SavedStateHandle store the args as a
 * Parcelable, and put and both get methods must match that form.
 */
package me.greenlight.movemoney.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import me.greenlight.movemoney.v3.transfer.selectaccount.SelectTransferAccountScreenArgs

class SelectTransferAccountScreenArgsNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<SelectTransferAccountScreenArgs>,
) : DestinationsNavType<SelectTransferAccountScreenArgs?>() {
    override fun parseValue(value: String): SelectTransferAccountScreenArgs? {
        return if (value == "\u0002null\u0003") {
            null
        } else {
            stringSerializer.fromRouteString(value)
        }
    }

    override fun put(bundle: Bundle, key: String, value: SelectTransferAccountScreenArgs?) {
        bundle.putParcelable(key, value)
    }

    override fun serializeValue(value: SelectTransferAccountScreenArgs?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            encodeForRoute(stringSerializer.toRouteString(value))
        }
    }

    override fun get(bundle: Bundle, key: String): SelectTransferAccountScreenArgs? {
        return bundle.getParcelable(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): SelectTransferAccountScreenArgs? {
        return savedStateHandle[key]
    }
}
