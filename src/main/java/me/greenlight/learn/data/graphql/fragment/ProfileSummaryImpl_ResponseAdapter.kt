/*
 * Reads and writes the profile summary JSON object for the ProfileSummary data class. fromJson
 * fills nullable locals as selectName matches keys, in any order, and then builds the summary.
 * toJson writes all four keys in list order and hands the state enum to
 * ProfileState_ResponseAdapter.
 */
package me.greenlight.learn.data.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import me.greenlight.learn.data.graphql.type.ProfileState
import me.greenlight.learn.data.graphql.type.adapter.ProfileState_ResponseAdapter

object ProfileSummaryImpl_ResponseAdapter {
  object ProfileSummary : Adapter<me.greenlight.learn.data.graphql.fragment.ProfileSummary> {
    /**
     * Positions here must match the when branches: 0 is id, 1 is state, 2 is level and 3 is
     * completedLessonCount.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "state",
      "level",
      "completedLessonCount"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): me.greenlight.learn.data.graphql.fragment.ProfileSummary {
      var _id: String? = null
      var _state: ProfileState? = null
      var _level: Int? = null
      var _completedLessonCount: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // state is required but is read without nullable(), so an absent state key leaves _state
          // null and the !! below throws.
          1 -> _state = ProfileState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _completedLessonCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response with id and state but no level or completedLessonCount still builds, with those
      // two fields null. A missing id throws at !!.
      return me.greenlight.learn.data.graphql.fragment.ProfileSummary(
        _id!!,
        _state!!,
        _level,
        _completedLessonCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: me.greenlight.learn.data.graphql.fragment.ProfileSummary
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("state")
      ProfileState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)

      // The level and completedLessonCount keys are written even when their values are null,
      // because NullableIntAdapter writes the null.
      writer.name("level")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)

      writer.name("completedLessonCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.completedLessonCount)
    }
  }
}
