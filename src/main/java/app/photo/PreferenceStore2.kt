/*
 * Reads and writes string values in private SharedPreferences. The file name comes from
 * StringDecoder.decode, with argument 3 for reading and 6 for writing.
 */
package app.photo

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore2 {
    companion object {
        fun readString(context: Context, key: String): String {
            val sp: SharedPreferences = context.getSharedPreferences(
                StringDecoder.decode(3, ""), Context.MODE_PRIVATE
            )
            // A missing key returns the empty-string default.
            return sp.getString(key, "")!!
        }

        fun writeString(context: Context, key: String, value: String) {
            val sp: SharedPreferences = context.getSharedPreferences(
                StringDecoder.decode(6, ""),
                Context.MODE_PRIVATE
            )
            val editor: SharedPreferences.Editor = sp.edit().run {
                putString(key, value)

                return@run this
            }

            // apply queues an asynchronous write, then commit writes on the calling thread and
            // returns a result that is ignored.
            editor.apply()
            editor.commit()
        }
    }
}
