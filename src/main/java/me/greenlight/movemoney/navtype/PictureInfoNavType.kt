/*
 * Converts a nullable PictureInfo navigation argument between route strings and Parcelable storage
 * in a Bundle or SavedStateHandle. Routes go through the injected Parcelable serializer, with a
 * fixed null marker. Saved state holds the PictureInfo itself.
 */
package me.greenlight.movemoney.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import me.greenlight.movemoney.ui.picture.PictureInfo

class PictureInfoNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<PictureInfo?>() {

    override fun parseValue(value: String): PictureInfo? {
        return if (value == "\u0002null\u0003") {
            null
        } else {
            // The serializer is typed to Parcelable, so the result is cast and throws
            // ClassCastException for any other Parcelable.
            stringSerializer.fromRouteString(value) as PictureInfo
        }
    }

    override fun put(bundle: Bundle, key: String, value: PictureInfo?) {
        bundle.putParcelable(key, value)
    }

    override fun serializeValue(value: PictureInfo?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            encodeForRoute(stringSerializer.toRouteString(value))
        }
    }

    override fun get(bundle: Bundle, key: String): PictureInfo? {
        // A missing key returns null, and a stored value of another type makes the cast throw.
        return bundle.getParcelable(key) as PictureInfo?
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): PictureInfo? {
        return savedStateHandle[key] as PictureInfo?
    }
}
