/*
 * Reads integers out of string-valued maps and copies map entries into an Android Bundle.
 */
package me.greenlight.common.extensions

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Returns null when the key is missing or its value is null or not an integer.
 */
fun <V> MutableMap<V, String>.parseInt(key: V): Int? = if (containsKey(key)) this[key]?.let {
    try {
        it.toInt()
    } catch (e: NumberFormatException) {
        null
    }
} else null

/**
 * Writes into the bundle passed in and returns it. Branches are tried from top to bottom and the
 * first match wins, so Bundle is checked before Parcelable, which it implements. Values that match
 * no branch, including null, are stored as their toString text.
 */
fun <V> Map<String, V>.toBundle(
    bundle: Bundle = Bundle()
): Bundle = bundle.also { _bundle ->
    forEach { (key, value) ->
        when (value) {
            is Bundle -> bundle.putBundle(key, value)
            is Byte -> bundle.putByte(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is Char -> bundle.putChar(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            is Short -> bundle.putShort(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
}
