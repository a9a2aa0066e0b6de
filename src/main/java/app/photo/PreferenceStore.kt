/*
 * Static helpers that read and write string preferences through PreferenceStore2. Each needs a
 * non-null context, or !! throws.
 */
package app.photo

import android.content.Context

class PreferenceStore {
    companion object StoreAccessor {
        fun readValue(context: Context?, key: String): String {
            return PreferenceStore2.readString(context!!, key)
        }

        fun saveValue(key: String, value: String, context: Context?) {
            var value = value
            // An empty value is replaced with a decoded default before saving.
            value = if (value.length > 0) value else StringDecoder.decode(525, "")
            PreferenceStore2.writeString(context!!, key, value)
        }
    }
}
