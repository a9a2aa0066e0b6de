package me.greenlight.platform.core.data.networking

import android.net.Uri
import com.google.gson.JsonParseException
import com.google.gson.h_2
import com.google.gson.i_2
import com.google.gson.j_2
import com.google.gson.n_2
import com.google.gson.o_2
import com.google.gson.p_2
import java.lang.reflect.Type

class UriTypeAdapter : p_2<Uri>, i_2<Uri> {
    /**
     * Uri.parse does not validate its input, so malformed text becomes a Uri rather than an error.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(json: j_2, typeOfT: Type, context: h_2): Uri = Uri.parse(json.m())
    override fun serialize(src: Uri?, typeOfSrc: Type?, context: o_2?): j_2 = n_2(src.toString())
}
