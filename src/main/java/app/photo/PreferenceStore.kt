package app.photo

import android.content.Context

class PreferenceStore {
    companion object StoreAccessor {
        fun getValue(context: Context?, key: String): String? {
            return PreferenceStore2.read(context!!, key)
        }

        fun putValue(key: String, value: String, context: Context?) {
            var value = value
            value = if (value.length > 0) value else StringDecoder.decode(525, "")
            PreferenceStore2.write(context!!, key, value)
        }
    }
}
