/*
 * Converts the Reward fragment between its JSON response form and the Reward data class, in both
 * directions. fromJson walks the object's keys once, sending each known name to a string, enum or
 * date adapter, then builds the Reward. toJson writes the same nine fields back in a fixed order.
 * It writes names and values only, so the caller must already have opened the surrounding JSON
 * object, as the group adapter does when it nests a Reward.
 */
package me.greenlight.learn.data.graphql.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.DateTimeAdapter
import me.greenlight.learn.data.graphql.type.RedemptionMethod
import me.greenlight.learn.data.graphql.type.RedemptionType
import me.greenlight.learn.data.graphql.type.adapter.RedemptionMethod_ResponseAdapter
import me.greenlight.learn.data.graphql.type.adapter.RedemptionType_ResponseAdapter
import java.util.Date

@StabilityInferred(parameters = 0)
object RewardImpl_ResponseAdapter {

    @StabilityInferred(parameters = 0)
    object Reward : Adapter<me.greenlight.learn.data.graphql.fragment.Reward> {
        /**
         * The position in this list is the index selectName returns, so the order must stay in
         * step with the when branches in fromJson; for example the key title yields 3 and is read
         * as a nullable string.
         */
        val RESPONSE_NAMES: List<String> = listOf("redemptionRequestId", "image", "thumbnail", "title", "description", "category", "method", "type", "createdAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): me.greenlight.learn.data.graphql.fragment.Reward {
          // Every field starts null so a missing key can be detected after the loop; a key seen
          // twice keeps its later value.
          var _redemptionRequestId: String? = null
          var _image: String? = null
          var _thumbnail: String? = null
          var _title: String? = null
          var _description: String? = null
          var _category: String? = null
          var _method: RedemptionMethod? = null
          var _type: RedemptionType? = null
          var _createdAt: Date? = null
          while (true) {
            // selectName skips keys not in RESPONSE_NAMES and returns -1 when the object has no
            // more names, which hits else and ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _redemptionRequestId = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _image = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _thumbnail = StringAdapter.fromJson(reader, customScalarAdapters)
              3 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              4 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              5 -> _category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              6 -> _method = RedemptionMethod_ResponseAdapter.fromJson(reader, customScalarAdapters)
              7 -> _type = RedemptionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              8 -> _createdAt = DateTimeAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The six fields read with non-null adapters are asserted with !!, so a response missing
          // any of them throws a NullPointerException here, while title, description and category
          // may stay null.
          return me.greenlight.learn.data.graphql.fragment.Reward(
            redemptionRequestId = _redemptionRequestId!!,
            image = _image!!,
            thumbnail = _thumbnail!!,
            title = _title,
            description = _description,
            category = _category,
            method = _method!!,
            type = _type!!,
            createdAt = _createdAt!!
          )
        }

        /**
         * Writes the fields in RESPONSE_NAMES order without beginObject or endObject, so it can
         * share one object with other fields such as __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: me.greenlight.learn.data.graphql.fragment.Reward) {
          writer.name("redemptionRequestId")
          StringAdapter.toJson(writer, customScalarAdapters, value.redemptionRequestId)

          writer.name("image")
          StringAdapter.toJson(writer, customScalarAdapters, value.image)

          writer.name("thumbnail")
          StringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)

          writer.name("title")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

          writer.name("description")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

          writer.name("category")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)

          writer.name("method")
          RedemptionMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.method)

          writer.name("type")
          RedemptionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

          writer.name("createdAt")
          DateTimeAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        }
    }
}
