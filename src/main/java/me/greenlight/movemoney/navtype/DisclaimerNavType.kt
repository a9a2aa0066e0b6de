/*
 * Converts a nullable Disclaimer navigation argument for routes and saved state, using one
 * serializer for both. Routes carry its string form, with a fixed marker for null. Bundle and
 * SavedStateHandle hold its byte-array form, so put and both get methods must agree on bytes.
 */
package me.greenlight.movemoney.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import me.greenlight.movemoney.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO.Disclaimer

class DisclaimerNavType(private val serializer: DefaultKtxSerializableNavTypeSerializer<Disclaimer>) :
    DestinationsNavType<Disclaimer?>() {

    override fun parseValue(value: String): Disclaimer? {
        return if (value == "\u0002null\u0003") {
            null
        } else {
            serializer.fromRouteString(value)
        }
    }

    override fun put(bundle: Bundle, key: String, value: Disclaimer?) {
        // A null Disclaimer is stored as a null byte array, which get then returns as null.
        bundle.putByteArray(key, value?.toByteArray())
    }

    override fun serializeValue(value: Disclaimer?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            encodeForRoute(serializer.toRouteString(value))
        }
    }

    override fun get(bundle: Bundle, key: String): Disclaimer? {
        return bundle.getByteArray(key)?.fromByteArray()
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): Disclaimer? {
        // Reads the bytes written by put. A missing key or a null entry returns null without
        // calling the serializer.
        return savedStateHandle.get<ByteArray>(key)?.fromByteArray()
    }

    private fun ByteArray.fromByteArray(): Disclaimer = serializer.fromByteArray(this)

    private fun Disclaimer.toByteArray(): ByteArray = serializer.toByteArray(this)
}
