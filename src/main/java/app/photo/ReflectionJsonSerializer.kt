/*
 * Converts any object into a JSONObject by reflection. Every field declared directly on its
 * runtime class, private ones included, is stored under its field name as text. Inherited fields
 * are not included.
 */
package app.photo

import org.json.JSONException
import org.json.JSONObject

object ReflectionJsonSerializer {
    @Throws(IllegalAccessException::class, JSONException::class)
    fun toJson(target: Any): JSONObject {
        val json = JSONObject()
        val fields = target.javaClass.declaredFields
        for (field in fields) {
            field.isAccessible = true
            val name = field.name
            val get: Any? = field.get(target)
            // A null field gives the text "null" here, because Kotlin's toString on a nullable
            // value returns that string instead of throwing.
            val date = get.toString()
            val seed = StringCipher.seed()
            // Fields whose string value equals this marker are left out.
            if (date != StringCipher.decode(if (seed * 4 % seed != 0) StringCipher.decode("", 17) else "", 27)) {
                json.put(name, date)
            }
        }
        return json
    }
}
