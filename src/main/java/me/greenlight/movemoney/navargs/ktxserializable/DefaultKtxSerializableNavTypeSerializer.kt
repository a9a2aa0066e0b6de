package me.greenlight.movemoney.navargs.ktxserializable

import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.base64ToByteArray
import com.ramcosta.composedestinations.navargs.utils.toBase64Str
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Navigation argument serializer for kotlinx.serialization types (DisclaimerNavType). The value
 * travels in a route as Base64 of its JSON bytes, and in a Bundle as the bytes themselves.
 */
class DefaultKtxSerializableNavTypeSerializer<T : Any>(
    private val serializer: KSerializer<T>,
) : DestinationsNavTypeSerializer<T> {

    override fun toRouteString(value: T): String = toByteArray(value).toBase64Str()

    override fun fromRouteString(routeStr: String): T = fromByteArray(routeStr.base64ToByteArray())

    fun toByteArray(value: T): ByteArray = Json.encodeToString(serializer, value).toByteArray(Charsets.UTF_8)

    fun fromByteArray(bytes: ByteArray): T = Json.decodeFromString(serializer, bytes.toString(Charsets.UTF_8))
}
