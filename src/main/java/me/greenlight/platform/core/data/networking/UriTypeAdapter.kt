package me.greenlight.platform.core.data.networking

import android.net.Uri
import com.google.gson.JsonParseException
import com.google.gson.JsonDeserializationContext as h_2
import com.google.gson.JsonDeserializer as i_2
import com.google.gson.JsonElement as j_2
import com.google.gson.JsonPrimitive as n_2
import com.google.gson.JsonSerializationContext as o_2
import com.google.gson.JsonSerializer as p_2
import java.lang.reflect.Type

class UriTypeAdapter : p_2<Uri>, i_2<Uri> {
    /**
     * Uri.parse does not validate its input, so malformed text becomes a Uri rather than an error.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(json: j_2, typeOfT: Type, context: h_2): Uri = Uri.parse(json.asString)
    override fun serialize(src: Uri?, typeOfSrc: Type?, context: o_2?): j_2 = n_2(src.toString())
}
